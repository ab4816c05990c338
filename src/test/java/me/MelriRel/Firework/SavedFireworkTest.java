/*
 * Tests the builder's SAVE button (slot 18) and the "/firework saved" menu, reading
 * savedfireworks.yml back from disk to check what each step stored.
 */
package me.MelriRel.Firework;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class SavedFireworkTest extends PluginTest {
	@Test
	void saveWritesEveryChoiceOrSaysNotComplete() throws Exception {
		start(true);
		// Only a type is chosen, so SAVE refuses and writes no section for Steve.
		run("/firework", "click 11", "click 11");
		assertEquals("[chat] Choose a type, color, fade color, flicker, trail and power first!\nclick 18 cancelled\n",
				run("click 18"));
		assertNull(stored("savedfireworks.yml", "Steve"));
		chooseAll();
		run("click 18");
		Map<String, Object> saved = new HashMap<>();
		// Saved entries use the key "fadecolor", unlike the builder's "fadeColor".
		for (String key : Arrays.asList("type", "color", "fadecolor", "flicker", "trail", "power"))
			saved.put(key, stored("savedfireworks.yml", "Steve.firework1." + key));
		assertEquals("{color=RED, fadecolor=BLUE, flicker=true, power=3, trail=true, type=CREEPER}",
				new TreeMap<>(saved).toString());
		// Saving again after changing the type overwrites firework1 instead of adding a second
		// entry, so Steve's keys stay [firework1].
		run("click 11", "click 12", "click 18");
		assertEquals("STAR", stored("savedfireworks.yml", "Steve.firework1.type"));
		assertEquals("[firework1]", SettingsManager.getInstance().getSavedFireworks()
				.getConfigurationSection("Steve").getKeys(false).toString());
	}

	@Test
	void savedOpensTheSavedFireworksOrSaysNoneSaved() throws Exception {
		start(true);
		// With no section for Steve, the command sends the config's nosaved message and opens no
		// menu.
		assertEquals("[chat] You have no saved fireworks!\n", run("/firework saved"));
		chooseAll();
		run("click 18");
		assertEquals("[open] Steve's Saved Fireworks\n  0: firework1"
				+ FIREWORK.substring("+ FIREWORK".length()) + "\n", run("/firework saved"));
		// Clicking a saved firework only cancels the click and prints nothing else.
		assertEquals("click 0 cancelled\n", run("click 0"));
		// an empty slot, and an unnamed item of the player's own
		server.getPlayer().getInventory().setItem(0, new ItemStack(Material.FIREWORK));
		assertEquals("click 5 cancelled\nclick 9 cancelled\n", run("click 5", "click 9"));
	}
}
