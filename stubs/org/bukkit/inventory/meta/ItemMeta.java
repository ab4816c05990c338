// Stand-in for the Minecraft server's Bukkit API: an item's name and extra data.
package org.bukkit.inventory.meta;

public interface ItemMeta extends Cloneable {
	String getDisplayName();

	void setDisplayName(String name);

	ItemMeta clone();
}
