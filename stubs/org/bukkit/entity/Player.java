// Stand-in for the Minecraft server's Bukkit API: a player on the server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
	void updateInventory();
}
