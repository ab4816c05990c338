// Stand-in for the Minecraft server's Bukkit API: what owns an inventory (the plugin's menus pass null).
package org.bukkit.inventory;

public interface InventoryHolder {
}
