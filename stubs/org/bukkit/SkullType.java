// Stand-in for the Minecraft server's Bukkit API: skull kinds, in the order that gives each its data value.
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER
}
