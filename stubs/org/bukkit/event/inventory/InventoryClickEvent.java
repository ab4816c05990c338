// Stand-in for the Minecraft server's Bukkit API: a player's click on a slot of the menu open to them.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private final InventoryView view;
	private final int rawSlot;
	private final ItemStack current;
	private boolean cancelled;

	/** Raw slots number the menu's slots first, then the player's own; outside the window the item is null. */
	public InventoryClickEvent(InventoryView view, int rawSlot) {
		this.view = view;
		this.rawSlot = rawSlot;
		int top = view.getTopInventory().getSize();
		ItemStack item = rawSlot == InventoryView.OUTSIDE ? null
				: rawSlot < top ? view.getTopInventory().getItem(rawSlot) : view.getBottomInventory().getItem(rawSlot - top);
		current = item == null && rawSlot != InventoryView.OUTSIDE ? new ItemStack(Material.AIR) : item;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
