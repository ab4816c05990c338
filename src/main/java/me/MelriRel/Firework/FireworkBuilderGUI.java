/*
 * Lets players design a firework through a set of shared chest menus, keeps their choices in a
 * per-player config section, and then gives, saves or sells the finished firework item. The
 * constructor builds every menu item and inventory once and registers the listener. show() opens
 * the main menu, whose buttons lead to the type, color, fade color, flicker, trail and three
 * power-page menus. Each click handler recognises its menu by title, cancels the click, matches
 * the clicked item by display name, writes the choice through SettingsManager and returns the
 * player to the main menu. FINISH runs firework(), which either hands the item over or opens a
 * Confirmation menu whose CONFIRM leads to buyFirework(); SAVE copies the choices into the
 * saved-fireworks config.
 */
package me.MelriRel.Firework;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class FireworkBuilderGUI implements Listener {
	public static Economy econ = null;
	public static Permission perms = null;
	public static Chat chat = null;
	 
	/**
	 * Shared SettingsManager instance. Its firework-builder section holds each player's
	 * in-progress choices under "<player name>.type", ".color", ".fadeColor", ".flicker", ".trail"
	 * and ".power". The handlers write these keys, and price(), saveFirework(), firework() and
	 * buyFirework() read them back, so a spelling change must be made everywhere. Note the capital
	 * C in fadeColor here, against fadecolor in the cost keys and the saved-fireworks keys.
	 */
	SettingsManager settings = SettingsManager.getInstance();
	private Inventory fireworkbuilder; //global variable for the fireworkbuilder menu
	/**
	 * Option menus. Each one is a single Inventory that every player views at once, and the click
	 * handlers tell them apart only by title, compared with equalsIgnoreCase. The title strings
	 * below must therefore stay distinct from one another and from any other menu on the server.
	 */
	private Inventory type;
	private Inventory color;
	private Inventory fadecolor;
	/**
	 * power, power1 and power2 are pages 1, 2 and 3 of the power values. The handler methods with
	 * the same names serve those pages.
	 */
	private Inventory power;
	private Inventory power1;
	private Inventory power2;
	private Inventory flicker;
	private Inventory trail;
	/**
	 * Confirmation menu. The constructor builds a first copy, and firework() replaces it with a
	 * fresh copy, including a price pane, each time a paying player presses FINISH.
	 */
	private Inventory setting;
	/**
	 * redItemStack is the DENY pane and greenItemStack is the CONFIRM pane. yellowItemStack holds
	 * the price pane most recently built by price().
	 */
	private ItemStack redItemStack;
	private ItemStack greenItemStack;
	private ItemStack yellowItemStack;
	/**
	 * The main menu's POWER button, which opens page 1. It is a different object from the power1
	 * page inventory declared above.
	 */
	private ItemStack power1ItemStack;
	private ItemStack forwardItemStack;
	private ItemStack finish; //global variable for the finish item
	private ItemStack save; //global variable for the save
	private ItemStack typeItemStack;
	private ItemStack colorItemStack;
	private ItemStack fadecolorItemStack;
	private ItemStack flickerItemStack;
	private ItemStack trailItemStack;
	private ItemStack aqua;
	private ItemStack black;
	private ItemStack blue;
	private ItemStack fuchsia;
	private ItemStack gray;
	private ItemStack green;
	private ItemStack lime;
	private ItemStack maroon;
	private ItemStack navy;
	private ItemStack olive;
	private ItemStack orange;
	private ItemStack purple;
	private ItemStack red;
	private ItemStack silver;
	private ItemStack teal; 
	private ItemStack white;
	private ItemStack yellow;
	private ItemStack trueItemStack;
	private ItemStack falseItemStack;
	private ItemStack backItemStack;
	private ItemStack creeperItemStack;
	private ItemStack starItemStack;
	private ItemStack burstItemStack;
	private ItemStack ballItemStack;
	private ItemStack ballLargeItemStack;
	/**
	 * One item per power value, 1 to 128. Each item's display name is the number in gray, which
	 * the power handlers parse back into the stored value.
	 */
	private ItemStack powerItemStack1;
	private ItemStack powerItemStack2;
	private ItemStack powerItemStack3;
	private ItemStack powerItemStack4;
	private ItemStack powerItemStack5;
	private ItemStack powerItemStack6;
	private ItemStack powerItemStack7;
	private ItemStack powerItemStack8;
	private ItemStack powerItemStack9;
	private ItemStack powerItemStack10;
	private ItemStack powerItemStack11;
	private ItemStack powerItemStack12;
	private ItemStack powerItemStack13;
	private ItemStack powerItemStack14;
	private ItemStack powerItemStack15;
	private ItemStack powerItemStack16;
	private ItemStack powerItemStack17;
	private ItemStack powerItemStack18;
	private ItemStack powerItemStack19;
	private ItemStack powerItemStack20;
	private ItemStack powerItemStack21;
	private ItemStack powerItemStack22;
	private ItemStack powerItemStack23;
	private ItemStack powerItemStack24;
	private ItemStack powerItemStack25;
	private ItemStack powerItemStack26;
	private ItemStack powerItemStack27;
	private ItemStack powerItemStack28;
	private ItemStack powerItemStack29;
	private ItemStack powerItemStack30;
	private ItemStack powerItemStack31;
	private ItemStack powerItemStack32;
	private ItemStack powerItemStack33;
	private ItemStack powerItemStack34;
	private ItemStack powerItemStack35;
	private ItemStack powerItemStack36;
	private ItemStack powerItemStack37;
	private ItemStack powerItemStack38;
	private ItemStack powerItemStack39;
	private ItemStack powerItemStack40;
	private ItemStack powerItemStack41;
	private ItemStack powerItemStack42;
	private ItemStack powerItemStack43;
	private ItemStack powerItemStack44;
	private ItemStack powerItemStack45;
	private ItemStack powerItemStack46;
	private ItemStack powerItemStack47;
	private ItemStack powerItemStack48;	
	private ItemStack powerItemStack49;
	private ItemStack powerItemStack50;
	private ItemStack powerItemStack51;
	private ItemStack powerItemStack52;
	private ItemStack powerItemStack53;
	private ItemStack powerItemStack54;
	private ItemStack powerItemStack55;
	private ItemStack powerItemStack56;
	private ItemStack powerItemStack57;
	private ItemStack powerItemStack58;	
	private ItemStack powerItemStack59;
	private ItemStack powerItemStack60;
	private ItemStack powerItemStack61;
	private ItemStack powerItemStack62;
	private ItemStack powerItemStack63;
	private ItemStack powerItemStack64;
	private ItemStack powerItemStack65;
	private ItemStack powerItemStack66;
	private ItemStack powerItemStack67;
	private ItemStack powerItemStack68;	
	private ItemStack powerItemStack69;
	private ItemStack powerItemStack70;
	private ItemStack powerItemStack71;
	private ItemStack powerItemStack72;
	private ItemStack powerItemStack73;
	private ItemStack powerItemStack74;
	private ItemStack powerItemStack75;
	private ItemStack powerItemStack76;
	private ItemStack powerItemStack77;
	private ItemStack powerItemStack78;	
	private ItemStack powerItemStack79;
	private ItemStack powerItemStack80;
	private ItemStack powerItemStack81;
	private ItemStack powerItemStack82;
	private ItemStack powerItemStack83;
	private ItemStack powerItemStack84;
	private ItemStack powerItemStack85;
	private ItemStack powerItemStack86;
	private ItemStack powerItemStack87;
	private ItemStack powerItemStack88;	
	private ItemStack powerItemStack89;
	private ItemStack powerItemStack90;
	private ItemStack powerItemStack91;
	private ItemStack powerItemStack92;
	private ItemStack powerItemStack93;
	private ItemStack powerItemStack94;
	private ItemStack powerItemStack95;
	private ItemStack powerItemStack96;
	private ItemStack powerItemStack97;
	private ItemStack powerItemStack98;	
	private ItemStack powerItemStack99;
	private ItemStack powerItemStack100;
	private ItemStack powerItemStack101;
	private ItemStack powerItemStack102;
	private ItemStack powerItemStack103;
	private ItemStack powerItemStack104;
	private ItemStack powerItemStack105;
	private ItemStack powerItemStack106;
	private ItemStack powerItemStack107;
	private ItemStack powerItemStack108;	
	private ItemStack powerItemStack109;
	private ItemStack powerItemStack110;
	private ItemStack powerItemStack111;
	private ItemStack powerItemStack112;
	private ItemStack powerItemStack113;
	private ItemStack powerItemStack114;
	private ItemStack powerItemStack115;
	private ItemStack powerItemStack116;
	private ItemStack powerItemStack117;
	private ItemStack powerItemStack118;	
	private ItemStack powerItemStack119;
	private ItemStack powerItemStack120;
	private ItemStack powerItemStack121;
	private ItemStack powerItemStack122;
	private ItemStack powerItemStack123;
	private ItemStack powerItemStack124;
	private ItemStack powerItemStack125;
	private ItemStack powerItemStack126;
	private ItemStack powerItemStack127;
	private ItemStack powerItemStack128;	
	


	/**
	 * Title of the main menu, built from single colored letters. fireworkbuilder() compares
	 * clicked inventories against this whole string, including its color codes.
	 */
	String name = ChatColor.RED+"F"+ChatColor.GOLD+"I"+ChatColor.YELLOW+"R"+ChatColor.GREEN+"E"+ChatColor.BLUE+"W"+ChatColor.DARK_PURPLE+"O"+ChatColor.LIGHT_PURPLE+"R"+ChatColor.WHITE+"K"+ChatColor.GOLD+" Builder"; //name of fireworkbuilder inventory
	String trailname = ChatColor.LIGHT_PURPLE+"TRAIL"; //name of trail inventory
	String flickername = ChatColor.BLUE+"FLICKER"; //name of flicker inventory
	String typename = ChatColor.DARK_GREEN+"T"+ChatColor.GOLD+"Y"+ChatColor.WHITE+"P"+ChatColor.RED+"E"; //name of the type inventory
	String colorname = ChatColor.AQUA+"COLOR"; //name of the color inventory
	String fadecolorname = ChatColor.YELLOW+"FADE COLOR"; //name of the fade color inventory
	/**
	 * The three power-page titles differ only in the page number, which is what lets power(),
	 * power1() and power2() each claim only its own page.
	 */
	String powerpg1 = ChatColor.GRAY+"POWER"+ChatColor.GOLD+" Page 1";
	String powerpg2 = ChatColor.GRAY+"POWER"+ChatColor.GOLD+" Page 2";
	String powerpg3 = ChatColor.GRAY+"POWER"+ChatColor.GOLD+" Page 3";
	public Player p1;
	
	/**
	 * Every menu item and every inventory is built once, and all players open these same Inventory
	 * objects; only the Confirmation menu is built again for each paid FINISH. The listener is
	 * registered last, after every field is assigned, because the handlers read these fields.
	 */
	public FireworkBuilderGUI(Plugin p){		
		// Every item is created before any setItem call below. A field that was still null at that
		// point would leave its slot empty, so this ordering has to be kept if items are added.
		finish = finish(); //finish item
		save = save(); //save item
		// Values 1 to 128 are made one by one. Their placement on the three pages is what limits
		// the stored power to this range.
		powerItemStack1 = powerItemStack(1);
		powerItemStack2 = powerItemStack(2);
		powerItemStack3 = powerItemStack(3);
		powerItemStack4 = powerItemStack(4);
		powerItemStack5 = powerItemStack(5);
		powerItemStack6 = powerItemStack(6);
		powerItemStack7 = powerItemStack(7);
		powerItemStack8 = powerItemStack(8);
		powerItemStack9 = powerItemStack(9);
		powerItemStack10 = powerItemStack(10);
		powerItemStack11 = powerItemStack(11);
		powerItemStack12 = powerItemStack(12);
		powerItemStack13 = powerItemStack(13);
		powerItemStack14 = powerItemStack(14);
		powerItemStack15 = powerItemStack(15);
		powerItemStack16 = powerItemStack(16);
		powerItemStack17 = powerItemStack(17);
		powerItemStack18 = powerItemStack(18);
		powerItemStack19 = powerItemStack(19);
		powerItemStack20 = powerItemStack(20);
		powerItemStack21 = powerItemStack(21);
		powerItemStack22 = powerItemStack(22);
		powerItemStack23 = powerItemStack(23);
		powerItemStack24 = powerItemStack(24);
		powerItemStack25 = powerItemStack(25);
		powerItemStack26 = powerItemStack(26);
		powerItemStack27 = powerItemStack(27);
		powerItemStack28 = powerItemStack(28);
		powerItemStack29 = powerItemStack(29);
		powerItemStack30 = powerItemStack(30);
		powerItemStack31 = powerItemStack(31);
		powerItemStack32 = powerItemStack(32);
		powerItemStack33 = powerItemStack(33);
		powerItemStack34 = powerItemStack(34);
		powerItemStack35 = powerItemStack(35);
		powerItemStack36 = powerItemStack(36);
		powerItemStack37 = powerItemStack(37);
		powerItemStack38 = powerItemStack(38);
		powerItemStack39 = powerItemStack(39);
		powerItemStack40 = powerItemStack(40);
		powerItemStack41 = powerItemStack(41);
		powerItemStack42 = powerItemStack(42);
		powerItemStack43 = powerItemStack(43);
		powerItemStack44 = powerItemStack(44);
		powerItemStack45 = powerItemStack(45);
		powerItemStack46 = powerItemStack(46);
		powerItemStack47 = powerItemStack(47);
		powerItemStack48 = powerItemStack(48);
		powerItemStack49 = powerItemStack(49);
		powerItemStack50 = powerItemStack(50);
		powerItemStack51 = powerItemStack(51);
		powerItemStack52 = powerItemStack(52);
		powerItemStack53 = powerItemStack(53);
		powerItemStack54 = powerItemStack(54);
		powerItemStack55 = powerItemStack(55);
		powerItemStack56 = powerItemStack(56);
		powerItemStack57 = powerItemStack(57);
		powerItemStack58 = powerItemStack(58);
		powerItemStack59 = powerItemStack(59);
		powerItemStack60 = powerItemStack(60);
		powerItemStack61 = powerItemStack(61);
		powerItemStack62 = powerItemStack(62);
		powerItemStack63 = powerItemStack(63);
		powerItemStack64 = powerItemStack(64);
		powerItemStack65 = powerItemStack(65);
		powerItemStack66 = powerItemStack(66);
		powerItemStack67 = powerItemStack(67);
		powerItemStack68 = powerItemStack(68);
		powerItemStack69 = powerItemStack(69);
		powerItemStack70 = powerItemStack(70);
		powerItemStack71 = powerItemStack(71);
		powerItemStack72 = powerItemStack(72);
		powerItemStack73 = powerItemStack(73);
		powerItemStack74 = powerItemStack(74);
		powerItemStack75 = powerItemStack(75);
		powerItemStack76 = powerItemStack(76);
		powerItemStack77 = powerItemStack(77);
		powerItemStack78 = powerItemStack(78);
		powerItemStack79 = powerItemStack(79);
		powerItemStack80 = powerItemStack(80);
		powerItemStack81 = powerItemStack(81);
		powerItemStack82 = powerItemStack(82);
		powerItemStack83 = powerItemStack(83);
		powerItemStack84 = powerItemStack(84);
		powerItemStack85 = powerItemStack(85);
		powerItemStack86 = powerItemStack(86);
		powerItemStack87 = powerItemStack(87);
		powerItemStack88 = powerItemStack(88);
		powerItemStack89 = powerItemStack(89);
		powerItemStack90 = powerItemStack(90);
		powerItemStack91 = powerItemStack(91);
		powerItemStack92 = powerItemStack(92);
		powerItemStack93 = powerItemStack(93);
		powerItemStack94 = powerItemStack(94);
		powerItemStack95 = powerItemStack(95);
		powerItemStack96 = powerItemStack(96);
		powerItemStack97 = powerItemStack(97);
		powerItemStack98 = powerItemStack(98);
		powerItemStack99 = powerItemStack(99);
		powerItemStack100 = powerItemStack(100);
		powerItemStack101 = powerItemStack(101);
		powerItemStack102 = powerItemStack(102);
		powerItemStack103 = powerItemStack(103);
		powerItemStack104 = powerItemStack(104);
		powerItemStack105 = powerItemStack(105);
		powerItemStack106 = powerItemStack(106);
		powerItemStack107 = powerItemStack(107);
		powerItemStack108 = powerItemStack(108);
		powerItemStack109 = powerItemStack(109);
		powerItemStack110 = powerItemStack(110);
		powerItemStack111 = powerItemStack(111);
		powerItemStack112 = powerItemStack(112);
		powerItemStack113 = powerItemStack(113);
		powerItemStack114 = powerItemStack(114);
		powerItemStack115 = powerItemStack(115);
		powerItemStack116 = powerItemStack(116);
		powerItemStack117 = powerItemStack(117);
		powerItemStack118 = powerItemStack(118);
		powerItemStack119 = powerItemStack(119);
		powerItemStack120 = powerItemStack(120);
		powerItemStack121 = powerItemStack(121);
		powerItemStack122 = powerItemStack(122);
		powerItemStack123 = powerItemStack(123);
		powerItemStack124 = powerItemStack(124);
		powerItemStack125 = powerItemStack(125);
		powerItemStack126 = powerItemStack(126);
		powerItemStack127 = powerItemStack(127);
		powerItemStack128 = powerItemStack(128);
		
		aqua = aqua();
		blue = blue();
		black = black();
		fuchsia = fuchsia();
		gray = gray();
		green = green();
		lime = lime();
		maroon = maroon();
		navy = navy();
		olive = olive();
		orange = orange();
		purple = purple();
		red = red();
		silver = silver();
		teal = teal();
		white = white();
		yellow = yellow();
		
		typeItemStack = type(); //type item
		colorItemStack = color(); //color item
		fadecolorItemStack = fadecolor(); //fade color iteam
		flickerItemStack = flicker(); //flicker item
		trailItemStack = trail(); //trail item
		power1ItemStack = power1(); //power 1 item
		backItemStack = back(); //back item	
		forwardItemStack = forward(); //forward item
		
		trueItemStack = trueItemStack();
		falseItemStack = falseItemStack();
		creeperItemStack = creeper();
		starItemStack = star();
		burstItemStack = burst();
		ballItemStack = ball();
		ballLargeItemStack = ballLarge();

		redItemStack = deny();
		greenItemStack = confirm();
		//end global variables

		setting = Bukkit.getServer().createInventory(null, 27, "Confirmation"); 
		setting.setItem(12, redItemStack);
		setting.setItem(14, greenItemStack);

		// Page 1 has 54 slots, six rows of nine. Slots 0 to 44 hold values 1 to 45, so slot s
		// shows s+1; for example, slot 9 shows 10. BACK sits at 45, bottom left, and NEXT at 53,
		// bottom right.
		power = Bukkit.getServer().createInventory(null, 54, powerpg1);
		power.setItem(0, powerItemStack1);
		power.setItem(1, powerItemStack2);
		power.setItem(2, powerItemStack3);
		power.setItem(3, powerItemStack4);
		power.setItem(4, powerItemStack5);
		power.setItem(5, powerItemStack6);
		power.setItem(6, powerItemStack7);
		power.setItem(7, powerItemStack8);
		power.setItem(8, powerItemStack9);
		
		power.setItem(9, powerItemStack10);
		power.setItem(10, powerItemStack11);
		power.setItem(11, powerItemStack12);
		power.setItem(12, powerItemStack13);
		power.setItem(13, powerItemStack14);
		power.setItem(14, powerItemStack15);
		power.setItem(15, powerItemStack16);
		power.setItem(16, powerItemStack17);
		power.setItem(17, powerItemStack18);
		
		power.setItem(18, powerItemStack19);
		power.setItem(19, powerItemStack20);
		power.setItem(20, powerItemStack21);
		power.setItem(21, powerItemStack22);
		power.setItem(22, powerItemStack23);
		power.setItem(23, powerItemStack24);
		power.setItem(24, powerItemStack25);
		power.setItem(25, powerItemStack26);
		power.setItem(26, powerItemStack27);
		
		power.setItem(27, powerItemStack28);
		power.setItem(28, powerItemStack29);
		power.setItem(29, powerItemStack30);
		power.setItem(30, powerItemStack31);
		power.setItem(31, powerItemStack32);
		power.setItem(32, powerItemStack33);
		power.setItem(33, powerItemStack34);
		power.setItem(34, powerItemStack35);
		power.setItem(35, powerItemStack36);
		
		power.setItem(36, powerItemStack37);
		power.setItem(37, powerItemStack38);
		power.setItem(38, powerItemStack39);
		power.setItem(39, powerItemStack40);
		power.setItem(40, powerItemStack41);
		power.setItem(41, powerItemStack42);
		power.setItem(42, powerItemStack43);
		power.setItem(43, powerItemStack44);
		power.setItem(44, powerItemStack45);
		
		power.setItem(45, backItemStack);
		power.setItem(53, forwardItemStack);
		
		// Page 2 follows the same layout with values 46 to 90: slot s shows s+46, so slot 44 shows
		// 90. It also has BACK and NEXT in the same corners.
		power1 = Bukkit.getServer().createInventory(null, 54, powerpg2);
		power1.setItem(0, powerItemStack46);
		power1.setItem(1, powerItemStack47);
		power1.setItem(2, powerItemStack48);
		power1.setItem(3, powerItemStack49);
		power1.setItem(4, powerItemStack50);
		power1.setItem(5, powerItemStack51);
		power1.setItem(6, powerItemStack52);
		power1.setItem(7, powerItemStack53);
		power1.setItem(8, powerItemStack54);
		
		power1.setItem(9, powerItemStack55);
		power1.setItem(10, powerItemStack56);
		power1.setItem(11, powerItemStack57);
		power1.setItem(12, powerItemStack58);
		power1.setItem(13, powerItemStack59);
		power1.setItem(14, powerItemStack60);
		power1.setItem(15, powerItemStack61);
		power1.setItem(16, powerItemStack62);
		power1.setItem(17, powerItemStack63);
		
		power1.setItem(18, powerItemStack64);
		power1.setItem(19, powerItemStack65);
		power1.setItem(20, powerItemStack66);
		power1.setItem(21, powerItemStack67);
		power1.setItem(22, powerItemStack68);
		power1.setItem(23, powerItemStack69);
		power1.setItem(24, powerItemStack70);
		power1.setItem(25, powerItemStack71);
		power1.setItem(26, powerItemStack72);
		
		power1.setItem(27, powerItemStack73);
		power1.setItem(28, powerItemStack74);
		power1.setItem(29, powerItemStack75);
		power1.setItem(30, powerItemStack76);
		power1.setItem(31, powerItemStack77);
		power1.setItem(32, powerItemStack78);
		power1.setItem(33, powerItemStack79);
		power1.setItem(34, powerItemStack80);
		power1.setItem(35, powerItemStack81);
		
		power1.setItem(36, powerItemStack82);
		power1.setItem(37, powerItemStack83);
		power1.setItem(38, powerItemStack84);
		power1.setItem(39, powerItemStack85);
		power1.setItem(40, powerItemStack86);
		power1.setItem(41, powerItemStack87);
		power1.setItem(42, powerItemStack88);
		power1.setItem(43, powerItemStack89);
		power1.setItem(44, powerItemStack90);
		
		power1.setItem(45, backItemStack);
		power1.setItem(53, forwardItemStack);
		
		// Page 3 holds values 91 to 126 in slots 0 to 35, where slot s shows s+91. It has no NEXT
		// button, which is why power2() does not look for one.
		power2 = Bukkit.getServer().createInventory(null, 54, powerpg3);
		power2.setItem(0, powerItemStack91);
		power2.setItem(1, powerItemStack92);
		power2.setItem(2, powerItemStack93);
		power2.setItem(3, powerItemStack94);
		power2.setItem(4, powerItemStack95);
		power2.setItem(5, powerItemStack96);
		power2.setItem(6, powerItemStack97);
		power2.setItem(7, powerItemStack98);
		power2.setItem(8, powerItemStack99);
		
		power2.setItem(9, powerItemStack100);
		power2.setItem(10, powerItemStack101);
		power2.setItem(11, powerItemStack102);
		power2.setItem(12, powerItemStack103);
		power2.setItem(13, powerItemStack104);
		power2.setItem(14, powerItemStack105);
		power2.setItem(15, powerItemStack106);
		power2.setItem(16, powerItemStack107);
		power2.setItem(17, powerItemStack108);
		
		power2.setItem(18, powerItemStack109);
		power2.setItem(19, powerItemStack110);
		power2.setItem(20, powerItemStack111);
		power2.setItem(21, powerItemStack112);
		power2.setItem(22, powerItemStack113);
		power2.setItem(23, powerItemStack114);
		power2.setItem(24, powerItemStack115);
		power2.setItem(25, powerItemStack116);
		power2.setItem(26, powerItemStack117);
		
		power2.setItem(27, powerItemStack118);
		power2.setItem(28, powerItemStack119);
		power2.setItem(29, powerItemStack120);
		power2.setItem(30, powerItemStack121);
		power2.setItem(31, powerItemStack122);
		power2.setItem(32, powerItemStack123);
		power2.setItem(33, powerItemStack124);
		power2.setItem(34, powerItemStack125);
		power2.setItem(35, powerItemStack126);
		
		// The last two values, 127 and 128, are placed alone in the fifth row at slots 39 and 41
		// rather than continuing the run at 36.
		power2.setItem(39, powerItemStack127);
		power2.setItem(41, powerItemStack128); 
		
		power2.setItem(45, backItemStack);
		
		// Main menu of 27 slots. The five option buttons take slots 11 to 15 of the middle row,
		// POWER is at 22 below them, SAVE is at 18 bottom left and FINISH at 26 bottom right.
		fireworkbuilder = Bukkit.getServer().createInventory(null, 27, name); //creates the fireworkbuilder inventory
		fireworkbuilder.setItem(11, typeItemStack); //setting type, color, etc...
		fireworkbuilder.setItem(12, colorItemStack);
		fireworkbuilder.setItem(13, fadecolorItemStack);
		fireworkbuilder.setItem(14, flickerItemStack);
		fireworkbuilder.setItem(15, trailItemStack);
		fireworkbuilder.setItem(22, power1ItemStack);
		fireworkbuilder.setItem(18, save); //setting save
		fireworkbuilder.setItem(26, finish); //setting finish
		
		// The trail and flicker menus hold the same TRUE, FALSE and BACK ItemStack objects.
		// trail() and flicker() tell them apart only by menu title, and that title decides which
		// config key is written.
		trail = Bukkit.getServer().createInventory(null, 27, trailname);
		trail.setItem(12, trueItemStack);
		trail.setItem(14, falseItemStack);
		trail.setItem(18, backItemStack);
		
		flicker = Bukkit.getServer().createInventory(null, 27, flickername);
		flicker.setItem(12, trueItemStack);
		flicker.setItem(14, falseItemStack);
		flicker.setItem(18, backItemStack);
		
		// Type menu with the five shapes in slots 11 to 15 and BACK at 18. The display names set
		// by creeper() to ballLarge() are what type() matches on.
		type = Bukkit.getServer().createInventory(null, 27, typename);
		type.setItem(11, creeperItemStack);
		type.setItem(12, starItemStack);
		type.setItem(13, burstItemStack);
		type.setItem(14, ballItemStack);
		type.setItem(15, ballLargeItemStack);
		type.setItem(18, backItemStack);
		
		// The color and fade color menus have identical contents and layout: 45 slots, colors at
		// 10 to 16, 19 to 25 and 30 to 32, BACK at 36. Only their titles differ, and color() and
		// fadeColor() use the title to choose between the .color and .fadeColor keys.
		color = Bukkit.getServer().createInventory(null, 45, colorname);
		color.setItem(10, aqua);
		color.setItem(11, black);
		color.setItem(12, blue);
		color.setItem(13, fuchsia);
		color.setItem(14, gray);
		color.setItem(15, green);
		color.setItem(16, lime);
		color.setItem(19, maroon);
		color.setItem(20, navy);
		color.setItem(21, olive);
		color.setItem(22, orange);
		color.setItem(23, purple);
		color.setItem(24, red);
		color.setItem(25, silver);
		color.setItem(30, teal);
		color.setItem(31, white);
		color.setItem(32, yellow);
		color.setItem(36, backItemStack);
		
		fadecolor = Bukkit.getServer().createInventory(null, 45, fadecolorname);
		fadecolor.setItem(10, aqua);
		fadecolor.setItem(11, black);
		fadecolor.setItem(12, blue);
		fadecolor.setItem(13, fuchsia);
		fadecolor.setItem(14, gray);
		fadecolor.setItem(15, green);
		fadecolor.setItem(16, lime);
		fadecolor.setItem(19, maroon);
		fadecolor.setItem(20, navy);
		fadecolor.setItem(21, olive);
		fadecolor.setItem(22, orange);
		fadecolor.setItem(23, purple);
		fadecolor.setItem(24, red);
		fadecolor.setItem(25, silver);
		fadecolor.setItem(30, teal);
		fadecolor.setItem(31, white);
		fadecolor.setItem(32, yellow);
		fadecolor.setItem(36, backItemStack);		
		Bukkit.getServer().getPluginManager().registerEvents(this, p); //registers listeners
	}

	/**
	 * Opens the shared main menu. It never shows the player's current choices, which exist only in
	 * the firework-builder config until FINISH or SAVE reads them.
	 */
	public void show(Player p){ //opens inventory
		p.openInventory(fireworkbuilder); //opens inventory
	}

	/**
	 * POWER button for the main menu. fireworkbuilder() matches the word POWER and opens page 1.
	 */
	private ItemStack power1() {
		ItemStack item = new ItemStack(Material.SULPHUR, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GRAY + "POWER");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Builds one power item whose display name is the number after a gray color code. The power
	 * handlers strip the color and call parseInt on what remains, so the name must contain nothing
	 * but the number. For example, 64 gives a gray "64", which stripColor turns back into "64" and
	 * parseInt into 64.
	 */
	private ItemStack powerItemStack(int number){
		ItemStack item = new ItemStack(Material.SULPHUR, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GRAY+""+number);
		item.setItemMeta(meta);
		return item;
		}
	
	/**
	 * BACK arrow, shared by every option menu and every power page. Each handler matches the word
	 * BACK and sends the player to the previous menu without writing a choice.
	 */
	private ItemStack back(){
		ItemStack item = new ItemStack(Material.ARROW, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GREEN+"BACK");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * NEXT arrow on power pages 1 and 2. power() and power1() move to the following page when it
	 * is clicked.
	 */
	private ItemStack forward(){
		ItemStack item = new ItemStack(Material.ARROW, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GREEN+"NEXT");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * TRUE pane, shared by the trail and flicker menus. trail() and flicker() store the Boolean
	 * true when its name is matched.
	 */
	private ItemStack trueItemStack(){
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)13);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GREEN+"TRUE");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack falseItemStack(){
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.RED+"FALSE");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * The skull item's data value is the ordinal of SkullType.CREEPER, which selects the creeper
	 * head. The plain name CREEPER is matched by type().
	 */
	private ItemStack creeper(){
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short)SkullType.CREEPER.ordinal());
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_GREEN+"CREEPER");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack star(){
		ItemStack item = new ItemStack(Material.NETHER_STAR, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GOLD+"STAR");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * The name puts a color code between every letter, so the word BURST never appears as a
	 * substring of it. type() therefore matches the single letter U, which no other item in the
	 * type menu contains.
	 */
	private ItemStack burst(){
		ItemStack item = new ItemStack(Material.CAKE);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.WHITE+"B"+ChatColor.RED+"U"+ChatColor.WHITE+"R"+ChatColor.RED+"S"+ChatColor.WHITE+"T");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack ball(){
		ItemStack item = new ItemStack(Material.SNOW_BALL, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GRAY+"BALL");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * LARGE BALL also contains BALL, so both of those branches in type() run for this item. The
	 * LARGE BALL branch comes second and overwrites the value, leaving LARGEBALL stored.
	 */
	private ItemStack ballLarge(){
		ItemStack item = new ItemStack(Material.SLIME_BALL);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GREEN+"LARGE BALL");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Each of the seventeen color items below has a display name that is one of the names
	 * checkColor() accepts, behind a chat color prefix. color() and fadeColor() match on that name
	 * and store it unchanged, so renaming an item also needs the matching handler branch and
	 * checkColor() entry.
	 */
	private ItemStack aqua(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)12);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA+"AQUA");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack black(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)0);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.BLACK+"BLACK");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack blue(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)12);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.BLUE+"BLUE");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack fuchsia(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)13);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.LIGHT_PURPLE+"FUCHSIA");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack gray(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)8);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_GRAY+"GRAY");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack green(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)2);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_GREEN+"GREEN");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack lime(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)10);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GREEN+"LIME");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack maroon(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_RED+"MAROON");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack navy(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)4);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_BLUE+"NAVY");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack olive(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)3);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_GREEN+"OLIVE");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack orange(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)14);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GOLD+"ORANGE");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack purple(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)5);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_PURPLE+"PURPLE");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack red(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)1);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.RED+"RED");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack silver(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)7);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GRAY+"SILVER");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack teal(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)6);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_AQUA+"TEAL");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack white(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)15);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.WHITE+"WHITE");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack yellow(){
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)11);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.YELLOW+"YELLOW");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * FINISH button. fireworkbuilder() sends it to giveFirework(), which runs the checks in
	 * firework().
	 */
	private ItemStack finish(){
		ItemStack item = new ItemStack(Material.FIREWORK);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GREEN+"FINISH");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * SAVE button. fireworkbuilder() sends it to saveFirework(), which copies the current choices
	 * without giving or charging anything.
	 */
	private ItemStack save(){
		ItemStack item = new ItemStack(Material.FIREWORK_CHARGE);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.YELLOW+"SAVE");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * The name is built from single colored letters, so the word TYPE never appears as a
	 * substring. fireworkbuilder() opens the type menu on the letter Y, which no other main-menu
	 * item contains.
	 */
	private ItemStack type(){ //method for type in 'fireworkbuilder'
		ItemStack item = new ItemStack(Material.NETHER_STAR);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_GREEN+"T"+ChatColor.GOLD+"Y"+ChatColor.WHITE+"P"+ChatColor.RED+"E");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Its name COLOR is also a substring of the FADE COLOR button's name. fireworkbuilder() relies
	 * on check order for that reason.
	 */
	private ItemStack color(){ //color to be put in the 'fireworkbuilder'
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)12);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA+"COLOR");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack fadecolor(){ //method for fade color in fireworkbuilder
		ItemStack item = new ItemStack(Material.INK_SACK, 1, (short)11);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.YELLOW+"FADE COLOR");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack trail(){ //method for trail in fireworkbuilder
		ItemStack item = new ItemStack(Material.REDSTONE);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.LIGHT_PURPLE+"TRAIL");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack flicker(){ //method for flicker in fireworkbuilder
		ItemStack item = new ItemStack(Material.BLAZE_POWDER);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.BLUE+"FLICKER");
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack deny(){
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)14);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.RED+"DENY");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Builds the price pane by summing six costs from the main config, each keyed by one stored
	 * choice. Flicker and trail append true or false, and power appends the stored number. Any
	 * missing cost key reads as 0.0 through getDouble. Example: with type.STAR at 2.0,
	 * flicker.true at 1.0, trail.false absent, color.RED at 0.5, fadecolor.BLUE at 0.5 and power.3
	 * at 1.0, the total is 5.0 and the pane reads "IT WILL COST 5.0 FOR THIS FIREWORK!". It is
	 * only built after firework() has found all six choices set.
	 */
	private ItemStack price(Player p){
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)4);
		ItemMeta meta = item.getItemMeta();
		double type = settings.getConfig().getDouble("vault.costs.type."+settings.getFireworkBuilder().getString(p.getName()+".type"));
		double flicker = settings.getConfig().getDouble("vault.costs.flicker."+settings.getFireworkBuilder().getBoolean(p.getName()+".flicker"));
		double trail = settings.getConfig().getDouble("vault.costs.trail."+settings.getFireworkBuilder().getBoolean(p.getName()+".trail"));
		double color = settings.getConfig().getDouble("vault.costs.color."+settings.getFireworkBuilder().getString(p.getName()+".color"));
		double fadecolor = settings.getConfig().getDouble("vault.costs.fadecolor."+settings.getFireworkBuilder().getString(p.getName()+".fadeColor"));
		double power = settings.getConfig().getDouble("vault.costs.power."+settings.getFireworkBuilder().getString(p.getName()+".power"));
		double total = type+flicker+trail+color+fadecolor+power;
		meta.setDisplayName(ChatColor.YELLOW+"IT WILL COST "+total+" FOR THIS FIREWORK!");
		item.setItemMeta(meta);
		return item;
	
	}
	
	private ItemStack confirm(){
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)5);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GREEN+"CONFIRM");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Handles the type menu. Its if blocks are not chained with else, so every branch whose word
	 * appears in the clicked name runs in turn, and the last one to write wins. That is why LARGE
	 * BALL must be tested after BALL.
	 */
	@EventHandler
	public void type(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked(); 
		// Every click on the server reaches this handler, so clicks in any menu with a different
		// title leave here before anything is cancelled.
		if(!e.getInventory().getName().equalsIgnoreCase(type.getName())) return; 
		e.setCancelled(true);
		// A click outside the window, on an empty slot or on an item without a display name stops
		// here. The click has already been cancelled at this point.
		if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return; 
		p1 = p;
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("BACK")) {
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("CREEPER")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder); 
			// Each choice is written under the player's name and saved straight away, so it is
			// kept if the player closes the menu and comes back through show() later.
			settings.getFireworkBuilder().set(p.getName()+".type", "CREEPER");
			settings.saveFireworkBuilder();
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("STAR")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder); 
			settings.getFireworkBuilder().set(p.getName()+".type", "STAR");
			settings.saveFireworkBuilder();
		}

		// Matches BURST through its letter U, because the color codes split up the full word. See
		// burst().
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("U")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder); 
			settings.getFireworkBuilder().set(p.getName()+".type", "BURST");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("BALL")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".type", "BALL");
			settings.saveFireworkBuilder();
		}

		// Runs after the BALL branch for the same click and replaces its value. LARGEBALL, without
		// a space, is the exact string checkType() expects.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("LARGE BALL")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".type", "LARGEBALL");
			settings.saveFireworkBuilder();
		}

	}

	/**
	 * Handles the flicker menu. TRUE and FALSE are stored as Booleans, not strings, because
	 * saveFirework() and firework() read them with get() and cast to Boolean, and price() appends
	 * them to a cost key as true or false.
	 */
	@EventHandler
	public void flicker(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked(); 
		if(!e.getInventory().getName().equalsIgnoreCase(flicker.getName())) return; 
		e.setCancelled(true);
		if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return; 
		p1 = p;
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("BACK")) {
			e.setCancelled(true);
			p.openInventory(fireworkbuilder); 
		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("TRUE")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".flicker", true);
			settings.saveFireworkBuilder();
		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("FALSE")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".flicker", false);
			settings.saveFireworkBuilder();
		}
		
	}

	/**
	 * Handles the trail menu in the same way as flicker(), with the same shared panes. Only the
	 * title check and the .trail key differ.
	 */
	@EventHandler
	public void trail(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked(); 
		if(!e.getInventory().getName().equalsIgnoreCase(trail.getName())) return; 
		e.setCancelled(true);
		if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return; 
		p1 = p;
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("BACK")) {
			e.setCancelled(true);
			p.openInventory(fireworkbuilder); 
		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("TRUE")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".trail", true);
			settings.saveFireworkBuilder();
		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("FALSE")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".trail", false);
			settings.saveFireworkBuilder();
		}
	}

	/**
	 * Handles the color menu. None of the seventeen color names contains another as a substring,
	 * and the color code prefixes are not capital letters, so exactly one branch writes for a
	 * color item. BACK writes nothing.
	 */
	@EventHandler
	public void color(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked(); 
		if(!e.getInventory().getName().equalsIgnoreCase(color.getName())) return; 
		e.setCancelled(true);
		if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return; 
		p1 = p;
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("BACK")) {
			e.setCancelled(true);
			p.openInventory(fireworkbuilder); 
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("AQUA")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			// The stored string is the plain color name, which is the exact form checkColor()
			// compares against and the suffix price() uses in vault.costs.color.<name>.
			settings.getFireworkBuilder().set(p.getName()+".color", "AQUA");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("BLACK")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "BLACK");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("BLUE")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "BLUE");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("FUCHSIA")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "FUCHSIA");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("GRAY")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "GRAY");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("GREEN")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "GREEN");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("LIME")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "LIME");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("MAROON")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "MAROON");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("NAVY")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "NAVY");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("OLIVE")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "OLIVE");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("ORANGE")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "ORANGE");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("PURPLE")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "PURPLE");
			settings.saveFireworkBuilder();
		}

		// RED is a substring of no other color name in this menu, so MAROON and GREEN clicks do
		// not reach here.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("RED")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "RED");
			settings.saveFireworkBuilder();
		}	

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("SILVER")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "SILVER");
			settings.saveFireworkBuilder();
		}	

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("TEAL")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "TEAL");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("WHITE")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "WHITE");
			settings.saveFireworkBuilder();
		}	

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("YELLOW")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".color", "YELLOW");
			settings.saveFireworkBuilder();
		}
	}

	/**
	 * Handles the fade color menu. It is a copy of color() that writes the .fadeColor key instead,
	 * and it depends on the same rule that no color name contains another.
	 */
	@EventHandler
	public void fadeColor(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked(); 
		if(!e.getInventory().getName().equalsIgnoreCase(fadecolor.getName())) return; 
		e.setCancelled(true);
		if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return; 
		p1 = p;
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("BACK")) {
			e.setCancelled(true);
			p.openInventory(fireworkbuilder); 
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("AQUA")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			// The key is spelled fadeColor here, and saveFirework(), firework() and price() read
			// it with the same spelling.
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "AQUA");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("BLACK")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "BLACK");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("BLUE")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "BLUE");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("FUCHSIA")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "FUCHSIA");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("GRAY")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "GRAY");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("GREEN")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "GREEN");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("LIME")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "LIME");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("MAROON")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "MAROON");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("NAVY")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "NAVY");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("OLIVE")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "OLIVE");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("ORANGE")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "ORANGE");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("PURPLE")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "PURPLE");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("RED")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "RED");
			settings.saveFireworkBuilder();
		}	

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("SILVER")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "SILVER");
			settings.saveFireworkBuilder();
		}	

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("TEAL")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "TEAL");
			settings.saveFireworkBuilder();
		}

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("WHITE")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "WHITE");
			settings.saveFireworkBuilder();
		}	

		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("YELLOW")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			settings.getFireworkBuilder().set(p.getName()+".fadeColor", "YELLOW");
			settings.saveFireworkBuilder();
		}
	}
	
	/**
	 * Routes the main-menu buttons to their menus or actions. The checks are independent ifs, so a
	 * name containing two of the words runs both branches, and the last openInventory call decides
	 * which menu the player ends up in.
	 */
	@EventHandler
	public void fireworkbuilder(InventoryClickEvent e){ //handles clicks on the items of the fireworkbuilder menu
		Player p = (Player) e.getWhoClicked(); 
		if(!e.getInventory().getName().equalsIgnoreCase(fireworkbuilder.getName())) return; 
		// All players share these menus, so every click in the open view is cancelled and no item
		// is put into or taken from them. A click outside the window, on an empty slot or on an
		// item without a name then leaves here.
		e.setCancelled(true);
		if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return; 
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("FINISH")) {
			e.setCancelled(true); 
			giveFirework(e, p);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("SAVE")) {
			e.setCancelled(true); 
			saveFirework(p);
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("POWER")){
			e.setCancelled(true);
			p.openInventory(power);
		}
		// Matches the TYPE button by its letter Y, since its colored letters never form the whole
		// word.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("Y")){
			e.setCancelled(true);
			p.openInventory(type);
			
		}
		// The FADE COLOR button also matches here and briefly opens the color menu. The next check
		// reopens the fade color menu, so that branch has to stay after this one.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("COLOR")){
			e.setCancelled(true);
			p.openInventory(color);
			
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("FADE COLOR")){
			e.setCancelled(true);
			p.openInventory(fadecolor);
			
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("FLICKER")){
			e.setCancelled(true);
			p.openInventory(flicker);
			
		}
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("TRAIL")){
			e.setCancelled(true);
			p.openInventory(trail);
			
		}
	}
	
	/**
	 * Handles power page 1. BACK and NEXT are tested before the number branch because parseInt on
	 * their names would throw. The chosen value is stored as an int under .power.
	 */
	@EventHandler
	public void power(InventoryClickEvent e){ 
		Player p = (Player) e.getWhoClicked(); 
		if(!e.getInventory().getName().equalsIgnoreCase(power.getName())) return; 
		e.setCancelled(true);
		if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return; 
		// From page 1, BACK returns to the main builder and NEXT opens page 2. Any other non-empty
		// item of the page, not of the player's own inventory, is a power value.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("BACK")){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder); 
			
		}
		else if(e.getCurrentItem().getItemMeta().getDisplayName().contains("NEXT")){
			e.setCancelled(true);
			p.openInventory(power1); 
			
		}
		else if(e.getRawSlot() < e.getInventory().getSize() && !e.getCurrentItem().getType().equals(Material.AIR)){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			// The value comes from the item's name rather than its slot. For example, slot 0 of
			// page 2 carries the name 46 and stores 46.
			int number = Integer.parseInt(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()));
			settings.getFireworkBuilder().set(p.getName()+".power", number);
			settings.saveFireworkBuilder();
			
		}
	}
	
	/**
	 * Handles power page 2 in the same way as power(). BACK returns to page 1, NEXT opens page 3,
	 * and any other page item stores its number and returns the player to the main menu.
	 */
	@EventHandler
	public void power1(InventoryClickEvent e){ 
		Player p = (Player) e.getWhoClicked(); 
		if(!e.getInventory().getName().equalsIgnoreCase(power1.getName())) return; 
		e.setCancelled(true);
		if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return; 
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("BACK")){
			e.setCancelled(true);
			p.openInventory(power); 
		}
		else if(e.getCurrentItem().getItemMeta().getDisplayName().contains("NEXT")){
			e.setCancelled(true);
			p.openInventory(power2); 
		}
		else if(e.getRawSlot() < e.getInventory().getSize() && !e.getCurrentItem().getType().equals(Material.AIR)){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			int number = Integer.parseInt(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()));
			settings.getFireworkBuilder().set(p.getName()+".power", number);
			settings.saveFireworkBuilder();
		}
	}
	
	/**
	 * Handles power page 3 with the same parsing as the other pages. It covers values 91 to 128,
	 * including the two items placed apart at slots 39 and 41.
	 */
	@EventHandler
	public void power2(InventoryClickEvent e){ 
		Player p = (Player) e.getWhoClicked(); 
		if(!e.getInventory().getName().equalsIgnoreCase(power2.getName())) return; 
		e.setCancelled(true);
		if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return; 
		// From page 3, BACK goes to page 2. Page 3 has no NEXT, so everything else on the page that
		// is not air is a power.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("BACK")){
			e.setCancelled(true);
			p.openInventory(power1); 
		}
		
		else if(e.getRawSlot() < e.getInventory().getSize() && !e.getCurrentItem().getType().equals(Material.AIR)){
			e.setCancelled(true);
			p.openInventory(fireworkbuilder);
			int number = Integer.parseInt(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()));
			settings.getFireworkBuilder().set(p.getName()+".power", number);
			settings.saveFireworkBuilder();
			
		}
	}
	
	/**
	 * Handles the Confirmation menu. Every copy that firework() builds has the same title, so this
	 * check matches the current copy even though the field was replaced after registration.
	 */
	@EventHandler
	public void settings(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked(); 
		if(!e.getInventory().getName().equalsIgnoreCase(setting.getName())) return; 
		e.setCancelled(true);
		if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;

		// DENY sends the player back to the main menu. No money moves and the stored choices are
		// kept.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("DENY")) {
			e.setCancelled(true); 
			p.openInventory(fireworkbuilder);
		}

		// CONFIRM charges and gives the firework through buyFirework(), which either closes the
		// inventory or reopens the main menu.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("CONFIRM")) {
			buyFirework(p);
			e.setCancelled(true); 
		}
		
		// The price pane is only informative. Clicking it does nothing beyond the cancel already
		// applied above.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains("IT WILL COST ")) {
			e.setCancelled(true);
		}
	}
	
	
	/**
	 * Copies the player's six current choices into a single saved slot, firework1, overwriting
	 * whatever was saved before. It neither charges nor gives anything and leaves the builder
	 * choices in place, so the player can still press FINISH afterwards.
	 */
	public void saveFirework(Player p){
		//get the player's current firework settings
		Boolean flickerBoolean = (Boolean) settings.getFireworkBuilder().get(p.getName()+".flicker");
		Boolean trailBoolean = (Boolean) settings.getFireworkBuilder().get(p.getName()+".trail");
		String typeString = settings.getFireworkBuilder().getString(p.getName()+".type");
		String colorString = settings.getFireworkBuilder().getString(p.getName()+".color");
		String fadeColorString = settings.getFireworkBuilder().getString(p.getName()+".fadeColor");
		int powerInt = settings.getFireworkBuilder().getInt(p.getName()+".power");

		// A missing key reads as null for the Booleans and strings, and as 0 for getInt. Because
		// no power item carries 0, a power of 0 also means "not chosen".
		if(trailBoolean == null || flickerBoolean == null || typeString == null || colorString == null || fadeColorString == null || powerInt == 0){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', settings.getConfig().getString("messages.notcomplete")));
		}
		else {
			settings.getSavedFireworks().set(p.getName()+".firework1.type", typeString);
			settings.getSavedFireworks().set(p.getName()+".firework1.color", colorString);
			settings.getSavedFireworks().set(p.getName()+".firework1.fadecolor", fadeColorString);
			settings.getSavedFireworks().set(p.getName()+".firework1.flicker", flickerBoolean);
			settings.getSavedFireworks().set(p.getName()+".firework1.trail", trailBoolean);
			settings.getSavedFireworks().set(p.getName()+".firework1.power", powerInt);
			settings.saveSavedFireworks();
		}
	}

	private void buyFirework(Player p){
		// These keys must match the ones in price(), so the amount charged equals the amount shown
		// on the price pane. The total is worked out again here from the choices stored at the
		// moment of confirming.
		double type = settings.getConfig().getDouble("vault.costs.type."+settings.getFireworkBuilder().getString(p.getName()+".type"));
		double flicker = settings.getConfig().getDouble("vault.costs.flicker."+settings.getFireworkBuilder().getBoolean(p.getName()+".flicker"));
		double trail = settings.getConfig().getDouble("vault.costs.trail."+settings.getFireworkBuilder().getBoolean(p.getName()+".trail"));
		double color = settings.getConfig().getDouble("vault.costs.color."+settings.getFireworkBuilder().getString(p.getName()+".color"));
		double fadecolor = settings.getConfig().getDouble("vault.costs.fadecolor."+settings.getFireworkBuilder().getString(p.getName()+".fadeColor"));
		double power = settings.getConfig().getDouble("vault.costs.power."+settings.getFireworkBuilder().getString(p.getName()+".power"));
		double total = type+flicker+trail+color+fadecolor+power;

		// The purchase goes ahead when the balance is at least the total, so it can be spent down
		// to exactly zero. Example: a balance of 5.0 against a total of 5.0 passes and leaves 0.0.
		if(VaultHook.econ.getBalance(p.getName()) >= total){
			VaultHook.econ.withdrawPlayer(p.getName(), total);
			// These values were checked as complete before the Confirmation menu opened, so they
			// are read again here with getBoolean, getString and getInt to build the item.
			Boolean flickerBoolean = settings.getFireworkBuilder().getBoolean(p.getName()+".flicker");
			Boolean trailBoolean = settings.getFireworkBuilder().getBoolean(p.getName()+".trail");
			String typeString = settings.getFireworkBuilder().getString(p.getName()+".type");
			String colorString = settings.getFireworkBuilder().getString(p.getName()+".color");
			String fadeColorString = settings.getFireworkBuilder().getString(p.getName()+".fadeColor");
			int powerInt = settings.getFireworkBuilder().getInt(p.getName()+".power");
			for(ItemStack left : p.getInventory().addItem(fireworkItem(p, flickerBoolean, trailBoolean, typeString, colorString, fadeColorString, powerInt)).values()) p.getWorld().dropItem(p.getLocation(), left); //a full inventory drops it at the player's feet
			p.closeInventory();
			p.updateInventory();
			// Setting the player's whole section to null removes all six choices at once. The next
			// firework must be designed again, and FINISH or SAVE report it as incomplete until
			// then.
			settings.getFireworkBuilder().set(p.getName(), null);
			settings.saveFireworkBuilder();
		}
		else{
			// When the balance is short, the player gets the configured nomoney message and
			// returns to the main menu with all choices kept, so they can try again or change
			// them.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', settings.getConfig().getString("messages.nomoney")));
			p.openInventory(fireworkbuilder); 
		}
	}
	
	/**
	 * Decides how FINISH ends. An incomplete design only produces a message. If costs are turned
	 * off in the config, the firework is free. If Vault is enabled, players with the bypass
	 * permission get it free with a notice, and everyone else is sent to a priced confirmation. If
	 * costs are on but Vault is not enabled, the firework is given free.
	 */
	private void firework(Player p){
		//get the player's current firework settings
		Boolean flickerBoolean = (Boolean) settings.getFireworkBuilder().get(p.getName()+".flicker");
		Boolean trailBoolean = (Boolean) settings.getFireworkBuilder().get(p.getName()+".trail");
		String typeString = settings.getFireworkBuilder().getString(p.getName()+".type");
		String colorString = settings.getFireworkBuilder().getString(p.getName()+".color");
		String fadeColorString = settings.getFireworkBuilder().getString(p.getName()+".fadeColor");
		int powerInt = settings.getFireworkBuilder().getInt(p.getName()+".power");

		// The same completeness rule as saveFirework(): each of the six choices must be present,
		// and the power must not be 0.
		if(trailBoolean == null || flickerBoolean == null || typeString == null || colorString == null || fadeColorString == null || powerInt == 0){
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', settings.getConfig().getString("messages.notcomplete")));
		}
		else{
			// A missing vault.costs.enabled reads as false, which takes this free branch.
			if(!settings.getConfig().getBoolean("vault.costs.enabled")){
				for(ItemStack left : p.getInventory().addItem(fireworkItem(p, flickerBoolean, trailBoolean, typeString, colorString, fadeColorString, powerInt)).values()) p.getWorld().dropItem(p.getLocation(), left); //a full inventory drops it at the player's feet
				p.closeInventory();
				p.updateInventory();
				settings.getFireworkBuilder().set(p.getName(), null);
				settings.saveFireworkBuilder();
			}
			else if(Bukkit.getPluginManager().isPluginEnabled("Vault")){
				// With firework.bypass.cost the firework is given without building a price or
				// asking for confirmation, and the configured bypasscost message is sent after the
				// builder choices are cleared.
				if(p.hasPermission("firework.bypass.cost")){
					for(ItemStack left : p.getInventory().addItem(fireworkItem(p, flickerBoolean, trailBoolean, typeString, colorString, fadeColorString, powerInt)).values()) p.getWorld().dropItem(p.getLocation(), left); //a full inventory drops it at the player's feet
					p.closeInventory();
					p.updateInventory();
					settings.getFireworkBuilder().set(p.getName(), null);
					settings.saveFireworkBuilder();
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', settings.getConfig().getString("messages.bypasscost")));
				}
				else{
					// Each FINISH gets a confirmation menu of its own, so a player never sees another
					// player's price. The price pane is built from this player's choices and placed
					// in slot 13, between DENY at 12 and CONFIRM at 14, before the menu opens.
					setting = Bukkit.getServer().createInventory(null, 27, "Confirmation");
					setting.setItem(12, redItemStack);
					setting.setItem(14, greenItemStack);
					yellowItemStack = price(p);
					setting.setItem(13, yellowItemStack);
					p.openInventory(setting);
				}


			}
			else{
				for(ItemStack left : p.getInventory().addItem(fireworkItem(p, flickerBoolean, trailBoolean, typeString, colorString, fadeColorString, powerInt)).values()) p.getWorld().dropItem(p.getLocation(), left); //a full inventory drops it at the player's feet
				p.closeInventory();
				p.updateInventory();
				settings.getFireworkBuilder().set(p.getName(), null);
				settings.saveFireworkBuilder();
			}
		}
	}

	//method to make and return firework
	public ItemStack fireworkItem(Player p, Boolean flickerBoolean, Boolean trailBoolean, String typeString, String colorString, String fadeColorString, int powerInt){
		FireworkEffect.Type typeType = checkType(typeString); //declaring Firework type
		Color colorColor = checkColor(colorString); //declaring Firework Color
		Color fadeColorColor = checkColor(fadeColorString); //declaring firework fade color

		ItemStack item = new ItemStack(Material.FIREWORK); //creating fireworkstack
		FireworkMeta fwm = (FireworkMeta) item.getItemMeta(); //creating FireworkMeta
		// The effect gets one main color and one fade color, plus the two Boolean flags, and its
		// shape comes from the stored type. The Boolean arguments are unboxed here, so they must
		// not be null.
		FireworkEffect effect = FireworkEffect.builder().flicker(flickerBoolean).withColor(colorColor).withFade(fadeColorColor).with(typeType).trail(trailBoolean).build(); //creating an fireworkeffect from the firework
		fwm.addEffects(effect); //adding the effect
		// powerInt comes from the power pages, so it is between 1 and 128; a firework holds at most
		// 127, so 128 gives 127.
		fwm.setPower(Math.min(powerInt, 127)); //setting power
		item.setItemMeta(fwm); //setting item
		return item;
	}

	//checkType method 
	public FireworkEffect.Type checkType(String msg) { //checks type
		FireworkEffect.Type fireworkType = null; //declares that if it is not any of the ifs below, it will be null
		if(msg.equals("CREEPER")) fireworkType = FireworkEffect.Type.CREEPER; //CREEPER
		if(msg.equals("STAR")) fireworkType = FireworkEffect.Type.STAR; //STAR
		if(msg.equals("BURST")) fireworkType = FireworkEffect.Type.BURST; //BURST
		if(msg.equals("BALL")) fireworkType = FireworkEffect.Type.BALL; //BALL
		if(msg.equals("LARGEBALL")) fireworkType = FireworkEffect.Type.BALL_LARGE; //LARGE BALL
		return fireworkType; //returns type
	}

	//checkColor method
	public Color checkColor(String msg) { //checks color, the name must be in all caps
		Color fireworkColor = null; //declares that if it is not any of the ifs below, it will be null

		if(msg.equals("AQUA")) fireworkColor = Color.AQUA; //AQUA
		if(msg.equals("BLACK")) fireworkColor = Color.BLACK; //BLACK
		if(msg.equals("BLUE")) fireworkColor = Color.BLUE; //BLUE
		if(msg.equals("FUCHSIA")) fireworkColor = Color.FUCHSIA; //FUCHSIA
		if(msg.equals("GRAY")) fireworkColor = Color.GRAY; //GRAY
		if(msg.equals("GREEN")) fireworkColor = Color.GREEN; //GREEN
		if(msg.equals("LIME")) fireworkColor = Color.LIME; //LIME
		if(msg.equals("MAROON")) fireworkColor = Color.MAROON; //MAROON
		if(msg.equals("NAVY")) fireworkColor = Color.NAVY; //NAVY
		if(msg.equals("OLIVE")) fireworkColor = Color.OLIVE; //OLIVE
		if(msg.equals("ORANGE")) fireworkColor = Color.ORANGE; //ORANGE
		if(msg.equals("PURPLE")) fireworkColor = Color.PURPLE; //PURPLE
		if(msg.equals("RED")) fireworkColor = Color.RED; //RED
		if(msg.equals("SILVER")) fireworkColor = Color.SILVER; //SILVER
		if(msg.equals("TEAL")) fireworkColor = Color.TEAL; //TEAL
		if(msg.equals("WHITE")) fireworkColor = Color.WHITE; //WHITE
		if(msg.equals("YELLOW")) fireworkColor = Color.YELLOW; //YELLOW
		return fireworkColor; //returns color
	}
	
	/**
	 * Called for the FINISH button. It hands off to firework(), which performs the completeness,
	 * cost and permission checks.
	 */
	public void giveFirework(InventoryClickEvent e, Player p){
		
		firework(p);
		
	}
}
