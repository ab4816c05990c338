// Stand-in for the Minecraft server's Bukkit API: the item types that the plugin uses (1.12 names).
package org.bukkit;

public enum Material {
	AIR, ARROW, BLAZE_POWDER, CAKE, FIREWORK, FIREWORK_CHARGE, INK_SACK, NETHER_STAR, REDSTONE, SKULL_ITEM, SLIME_BALL,
	SNOW_BALL, STAINED_GLASS_PANE, SULPHUR
}
