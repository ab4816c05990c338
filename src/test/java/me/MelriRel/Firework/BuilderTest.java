/*
 * JUnit tests that drive the FIREWORK Builder through console lines of the test server
 * ("/firework", "click N", "money N", "perm P"). They check the printed output, the open menu's
 * title and the choices that fireworkbuilder.yml holds on disk. Each test first calls start, with
 * or without Vault, and many fill every choice through chooseAll from PluginTest. The tests cover
 * how each menu's slots map to stored values, the refusal to finish an incomplete build, the four
 * cost paths (costs off, no Vault, bypass permission, paid with confirmation) and which clicks get
 * cancelled.
 */
package me.MelriRel.Firework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import net.milkbowl.vault.economy.Economy;

class BuilderTest extends PluginTest {
	static final String BUILDER = "FIREWORK Builder";

	@Test
	void enableHooksVaultAndMakesFilesAndStopLogsVersion() throws Exception {
		// econ is static and outlives a test, so it is cleared first; otherwise the assertSame
		// could pass on a value that an earlier test left.
		VaultHook.econ = null;
		start(true);
		// The hook must hold the very provider that the server registered, not merely some
		// economy.
		assertSame(Bukkit.getServer().getServicesManager().getRegistration(Economy.class).getProvider(), VaultHook.econ);
		for (String file : new String[] { "config.yml", "fireworkbuilder.yml", "savedfireworks.yml" })
			assertTrue(new File(dir, "plugins/Firework/" + file).isFile(), file);
		assertFalse(run("/firework").contains("Unknown command"));
		List<String> logged = new ArrayList<>();
		Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		// The disable message goes to the "Minecraft" logger, so a handler listens only while the
		// server stops and is removed at once, before other records can reach it.
		Logger.getLogger("Minecraft").addHandler(handler);
		server.stop();
		// Cleared so that the @AfterEach stop in PluginTest does not stop this server a second
		// time.
		server = null;
		Logger.getLogger("Minecraft").removeHandler(handler);
		assertTrue(logged.contains("[Firework] Disabled Version 1.0"), logged.toString());
	}

	@Test
	void fireworkOpensTheBuilder() throws Exception {
		start(true);
		assertEquals("[open] FIREWORK Builder\n  11: TYPE\n  12: COLOR\n  13: FADE COLOR\n  14: FLICKER\n  15: TRAIL\n"
				+ "  18: SAVE\n  22: POWER\n  26: FINISH\n", run("/firework"));
	}

	@Test
	void typeMenuStoresEachTypeAndBackOnlyReturns() throws Exception {
		start(true);
		// In the type menu slot 18 goes back to the builder and stores no type.
		assertTrue(run("/firework", "click 11", "click 18").endsWith("click 18 cancelled\n"));
		assertEquals(BUILDER, open());
		assertNull(choice("type"));
		String[] types = { "CREEPER", "STAR", "BURST", "BALL", "LARGEBALL" };
		for (int i = 0; i < types.length; i++) {
			// Type slots 11 to 15 store the names in order; for i = 4 the click is on slot 15 and
			// stores LARGEBALL.
			run("/firework", "click 11", "click " + (11 + i));
			assertEquals(types[i], choice("type"));
			assertEquals(BUILDER, open());
		}
	}

	@Test
	void colorAndFadeColorMenusStoreTheClickedColour() throws Exception {
		start(true);
		int[] slots = { 10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23, 24, 25, 30, 31, 32 };
		String[] colours = { "AQUA", "BLACK", "BLUE", "FUCHSIA", "GRAY", "GREEN", "LIME", "MAROON", "NAVY", "OLIVE",
				"ORANGE", "PURPLE", "RED", "SILVER", "TEAL", "WHITE", "YELLOW" };
		// Slot 36 is the back button of both colour menus, so nothing is written and Steve's
		// section is absent on disk.
		run("/firework", "click 12", "click 36", "click 13", "click 36");
		assertEquals(BUILDER, open());
		assertNull(stored("fireworkbuilder.yml", "Steve"));
		for (int i = 0; i < slots.length; i++) {
			run("/firework", "click 12");
			assertEquals("COLOR", open());
			// Each pass picks slot i as colour and the mirrored slot as fade colour, so one loop
			// checks every slot twice; for i = 0, slot 10 stores AQUA and slot 32 stores YELLOW.
			run("click " + slots[i], "click 13");
			assertEquals("FADE COLOR", open());
			run("click " + slots[slots.length - 1 - i]);
			assertEquals(colours[i], choice("color"));
			assertEquals(colours[slots.length - 1 - i], choice("fadeColor"));
		}
	}

	@Test
	void flickerAndTrailMenusStoreTrueOrFalse() throws Exception {
		start(true);
		// Slot 18 is the back button of the flicker and trail menus.
		run("/firework", "click 14", "click 18", "click 15", "click 18");
		assertEquals(BUILDER, open());
		assertNull(stored("fireworkbuilder.yml", "Steve"));
		// In both menus slot 12 stores true and slot 14 stores false.
		run("click 14", "click 12", "click 15", "click 14");
		assertEquals(true, choice("flicker"));
		assertEquals(false, choice("trail"));
		run("click 14", "click 14", "click 15", "click 12");
		assertEquals(false, choice("flicker"));
		assertEquals(true, choice("trail"));
	}

	@Test
	void powerPagesStoreTheClickedNumber() throws Exception {
		start(true);
		// Slot 0 on the first power page stores 1. Slot 12 after one press of 53 stores 58, and
		// slot 41 after two presses stores 128.
		run("/firework", "click 22", "click 0");
		assertEquals(1, choice("power"));
		run("click 22", "click 53", "click 12");
		assertEquals(58, choice("power"));
		run("click 22", "click 53", "click 53", "click 41");
		assertEquals(128, choice("power"));
		assertEquals(BUILDER, open());
		// Slot 45 steps back one page at a time, from page 3 to page 2 to page 1 and then to the
		// builder, without changing the stored power.
		run("click 22", "click 53", "click 53", "click 45");
		assertEquals("POWER Page 2", open());
		run("click 45");
		assertEquals("POWER Page 1", open());
		run("click 45");
		assertEquals(BUILDER, open());
		assertEquals(128, choice("power"));
	}

	@Test
	void finishWithAnyChoiceMissingIsNotComplete() throws Exception {
		start(true);
		// Each pass removes one key from a full set in memory only, so FINISH must refuse with the
		// message and leave inventory slot 0 empty.
		for (String key : new String[] { "type", "color", "fadeColor", "flicker", "trail", "power" }) {
			chooseAll();
			SettingsManager.getInstance().getFireworkBuilder().set("Steve." + key, null);
			assertTrue(run("click 26").startsWith(
					"[chat] Choose a type, color, fade color, flicker, trail and power first!\nclick 26 cancelled"), key);
			assertNull(server.getPlayer().getInventory().getItem(0), key);
		}
	}

	@Test
	void finishWithCostsOffGivesTheFireworkAndClearsChoices() throws Exception {
		start(true);
		// Costs are switched off in the loaded config only; the file on disk keeps its value.
		SettingsManager.getInstance().getConfig().set("vault.costs.enabled", false);
		chooseAll();
		assertEquals(FIREWORK + "\n[close] FIREWORK Builder\nclick 26 cancelled\n", run("click 26"));
		assertNull(stored("fireworkbuilder.yml", "Steve"));
		// a firework's power is at most 127
		chooseAll();
		// The same clicks as in powerPagesStoreTheClickedNumber, which store 128.
		run("click 22", "click 53", "click 53", "click 41");
		assertEquals(FIREWORK.replace("power 3", "power 127") + "\n[close] FIREWORK Builder\nclick 26 cancelled\n",
				run("click 26"));
	}

	@Test
	void finishWithoutVaultIsFree() throws Exception {
		// Without Vault no economy is hooked, so FINISH hands out the firework at once, with no
		// confirmation menu.
		start(false);
		chooseAll();
		assertEquals(FIREWORK + "\n[close] FIREWORK Builder\nclick 26 cancelled\n", run("click 26"));
		assertNull(stored("fireworkbuilder.yml", "Steve"));
	}

	@Test
	void finishWithBypassIsFreeWithMessage() throws Exception {
		start(true);
		// With this permission the firework is free, and the balance check below shows that
		// nothing was withdrawn.
		run("perm firework.bypass.cost");
		chooseAll();
		assertEquals(FIREWORK + "\n[close] FIREWORK Builder\n[chat] This firework was free for you!\nclick 26 cancelled\n",
				run("click 26"));
		assertEquals("balance: 0.0\n", run("money"));
		assertNull(stored("fireworkbuilder.yml", "Steve"));
	}

	@Test
	void paidBuildChargesTheSumOfThePricesOnConfirm() throws Exception {
		start(true);
		chooseAll();
		// CREEPER 5, flicker 2, trail 2, colour RED 1, fade BLUE 1, power 3
		assertEquals("[open] Confirmation\n  12: DENY\n  13: IT WILL COST 14.0 FOR THIS FIREWORK!\n  14: CONFIRM\n"
				+ "click 26 cancelled\n", run("click 26"));
		// Slot 12, DENY, returns to the builder without charging.
		assertEquals("[open] FIREWORK Builder", run("click 12").split("\n")[0]);
		assertEquals("balance: 0.0\n", run("money"));
		// A balance of 13 is below the price of 14, so confirming fails, and the choices and the
		// balance stay as they were.
		run("money 13", "click 26");
		assertTrue(run("click 14").startsWith("[chat] You do not have enough money for this firework!\n[open] FIREWORK Builder\n"));
		assertEquals("CREEPER", choice("type"));
		assertEquals("balance: 13.0\n", run("money"));
		run("money 20", "click 26");
		assertEquals(FIREWORK + "\n[close] Confirmation\nclick 14 cancelled\n", run("click 14"));
		// "money N" sets the balance rather than adding to it: 20 − 14 leaves 6.0.
		assertEquals("balance: 6.0\n", run("money"));
		assertNull(stored("fireworkbuilder.yml", "Steve"));
		// a full inventory: the paid firework drops at the player's feet
		for (int slot = 1; slot < 36; slot++)
			server.getPlayer().getInventory().setItem(slot, new ItemStack(Material.ARROW));
		chooseAll();
		run("money 14", "click 26");
		// Slot 0 already holds the firework bought above and slots 1 to 35 hold arrows, so the new
		// firework is dropped, shown by "[drop]" in place of "+".
		assertEquals("[drop]" + FIREWORK.substring(1) + "\n[close] Confirmation\nclick 14 cancelled\n", run("click 14"));
	}

	@Test
	void menusAreToldByTitleIgnoringCaseAndTakeEveryClick() throws Exception {
		start(true);
		// An unnamed item of the player's own, which the menus must not treat as a button.
		server.getPlayer().getInventory().setItem(0, new ItemStack(Material.FIREWORK));
		// an empty slot, outside the window, an unnamed item of the player's own
		assertTrue(run("/firework", "click 0", "click -999", "click 27")
				.endsWith("click 0 cancelled\nclick -999 cancelled\nclick 27 cancelled\n"));
		// Slot 54 lies past the 54 slots of the first power page, yet the click is still
		// cancelled.
		assertTrue(run("click 22", "click 54").endsWith("click 22 cancelled\nclick 54 cancelled\n"));
		run("click 45", "click 11");
		Inventory type = server.getPlayer().getOpenView().getTopInventory();
		// A chest with another title holds the same CREEPER button, but it is not a plugin menu,
		// so the click goes through and stores nothing.
		Inventory chest = Bukkit.getServer().createInventory(null, 27, "Chest");
		chest.setItem(11, type.getItem(11));
		server.getPlayer().openInventory(chest);
		assertTrue(run("click 11").endsWith("click 11 not cancelled\n"));
		assertNull(choice("type"));
		// The type menu's title in upper case is still recognised, because titles are compared
		// ignoring case.
		Inventory upper = Bukkit.getServer().createInventory(null, 27, type.getName().toUpperCase());
		upper.setItem(11, type.getItem(11));
		server.getPlayer().openInventory(upper);
		assertTrue(run("click 11").endsWith("click 11 cancelled\n"));
		assertEquals("CREEPER", choice("type"));
	}
}
