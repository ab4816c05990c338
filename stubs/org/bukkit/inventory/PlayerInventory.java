// Stand-in for the Minecraft server's Bukkit API: a player's own inventory.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
}
