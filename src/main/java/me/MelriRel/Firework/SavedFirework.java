package me.MelriRel.Firework;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class SavedFirework implements Listener{
	
	SettingsManager settings = SettingsManager.getInstance();
	
	private Inventory savedFirework;
	private Inventory selection;
	public int amount;
	public void check(){
 // A player who never saved has no section, and so no keys
 ConfigurationSection section = settings.getSavedFireworks().getConfigurationSection(Commands.name.name1.getName());
 Set<String> keys = section == null ? new HashSet<String>() : section.getKeys(false);
 amount = keys.size();
 // One slot per saved firework, rounded up to full rows, e.g. 10 saved gives 18 slots.
 savedFirework = Bukkit.getServer().createInventory(null, toNineDenom(amount), Commands.name.name1.getName() + "'s Saved Fireworks");
 // One firework per saved entry, in slot order, named after the entry's key
 int slot = 0;
 for(String key : keys){
  ConfigurationSection saved = settings.getSavedFireworks().getConfigurationSection(Commands.name.name1.getName() + "." + key);
  ItemStack item = Main.fireworkbuildergui.fireworkItem(Commands.name.name1, saved.getBoolean("flicker"), saved.getBoolean("trail"), saved.getString("type"), saved.getString("color"), saved.getString("fadecolor"), saved.getInt("power"));
  ItemMeta meta = item.getItemMeta();
  meta.setDisplayName(key);
  item.setItemMeta(meta);
  savedFirework.setItem(slot++, item);
 }
	}
	
	public SavedFirework(Plugin plugin){	
 // A nine-slot placeholder titled "fs" stays in place until check() replaces it.
 savedFirework = Bukkit.getServer().createInventory(null, toNineDenom(9), "fs");		
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);

	}
	// Rounds up to the next multiple of nine (inventory row size)
	protected static int toNineDenom(int from) {
	    // Worked examples: 9 gives 9, 10 gives 18, 18 gives 18.
	    return ((from / 9) + (from % 9 == 0 ? 0 : 1)) * 9;
	}

	public void show(Player player){
		player.openInventory(savedFirework);
	}
@SuppressWarnings("unused")
private ItemStack power1(){
	ItemStack item = new ItemStack(Material.SULPHUR, 1);
	ItemMeta meta = item.getItemMeta();
	meta.setDisplayName(ChatColor.GRAY + "POWER");
	item.setItemMeta(meta);
	return item;
	}
	@EventHandler
	public void savedFirework(InventoryClickEvent event){
		// Clicks are matched to these menus by the end of their title, so each player's menu is
		// covered, not only the one built last, and another inventory with such a title also passes.
		if(!event.getInventory().getName().endsWith("'s Saved Fireworks"))
			return;
		// The menu only shows the saved fireworks: no item is put into or taken from it.
		event.setCancelled(true);
		if(event.getCurrentItem() == null)
			return;
		if(event.getCurrentItem().getItemMeta() == null)
			return;
		if(event.getCurrentItem().getItemMeta().getDisplayName() == null)
			return;
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains("")){
			event.setCancelled(true);
	}}
}
