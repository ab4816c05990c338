// Stand-in for the Minecraft server's Bukkit API: the menu that a player has open.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {
	/** The raw slot of a click outside the window. */
	public static final int OUTSIDE = -999;

	public abstract Inventory getTopInventory();

	/** The player's own inventory, below the menu. */
	public abstract Inventory getBottomInventory();

	public abstract HumanEntity getPlayer();
}
