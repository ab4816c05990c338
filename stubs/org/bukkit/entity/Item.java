// Stand-in for the Minecraft server's Bukkit API: an item lying in the world.
package org.bukkit.entity;

public interface Item {
}
