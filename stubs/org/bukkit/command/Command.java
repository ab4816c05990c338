// Stand-in for the Minecraft server's Bukkit API: a command that the server knows.
package org.bukkit.command;

public abstract class Command {
	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
