// Stand-in for the Minecraft server's Bukkit API: how a registered service ranks against others.
package org.bukkit.plugin;

public enum ServicePriority {
	Normal
}
