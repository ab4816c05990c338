// Stand-in for the Minecraft server's Bukkit API: a world, where items can be dropped.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	Item dropItem(Location location, ItemStack item);
}
