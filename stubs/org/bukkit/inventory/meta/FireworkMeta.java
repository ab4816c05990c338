// Stand-in for the Minecraft server's Bukkit API: a firework rocket's effects and power.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
	void addEffects(FireworkEffect... effects);

	List<FireworkEffect> getEffects();

	int getPower();

	void setPower(int power);

	FireworkMeta clone();
}
