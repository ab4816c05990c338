// Stand-in for the Minecraft server's inventories: a menu or a player's own inventory, as numbered slots.
package standin;

import java.io.PrintStream;
import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
	private final String name;
	private final ItemStack[] slots;
	private final PrintStream out;

	public StandInInventory(String name, int size, PrintStream out) {
		if (size % 9 != 0)
			throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
		this.name = name;
		this.slots = new ItemStack[size];
		this.out = out;
	}

	@Override
	public int getSize() {
		return slots.length;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ItemStack getItem(int index) {
		return slots[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	/** Each item goes to the first empty slot; what finds none comes back. */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int slot = 0;
			while (slot < slots.length && slots[slot] != null)
				slot++;
			if (slot == slots.length) {
				left.put(i, items[i]);
				continue;
			}
			slots[slot] = items[i];
			out.println("+ " + StandInServer.describe(items[i]));
		}
		return left;
	}

	/** Prints the title, then each non-empty slot with its number. */
	public void print() {
		out.println(StandInServer.text(name));
		for (int i = 0; i < slots.length; i++)
			if (slots[i] != null)
				out.println("  " + i + ": " + StandInServer.describe(slots[i]));
	}
}
