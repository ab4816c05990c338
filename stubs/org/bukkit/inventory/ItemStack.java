// Stand-in for the Minecraft server's Bukkit API: a stack of items, with its meta kept as a copy.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	/**
	 * The amount and damage are ignored in this stub, unlike Bukkit, which keeps both in the
	 * stack.
	 */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		if (type == Material.AIR)
			return null;
		if (meta == null)
			return type == Material.FIREWORK ? new Firework() : new Meta();
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		// Any meta is taken for any type here, unlike Bukkit, which returns false for meta that
		// does not fit the item.
		meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	private static class Meta implements ItemMeta {
		private String displayName;

		@Override
		public String getDisplayName() {
			return displayName;
		}

		@Override
		public void setDisplayName(String name) {
			displayName = name;
		}

		@Override
		public Meta clone() {
			try {
				return (Meta) super.clone();
			} catch (CloneNotSupportedException e) {
				throw new AssertionError(e);
			}
		}
	}

	private static final class Firework extends Meta implements FireworkMeta {
		private List<FireworkEffect> effects = new ArrayList<>();
		private int power;

		@Override
		public void addEffects(FireworkEffect... added) {
			effects.addAll(Arrays.asList(added));
		}

		@Override
		public List<FireworkEffect> getEffects() {
			return new ArrayList<>(effects);
		}

		@Override
		public int getPower() {
			return power;
		}

		@Override
		public void setPower(int power) {
			// as on the real server, which keeps the power in one byte
			if (power < 0 || power > 127)
				throw new IllegalArgumentException("Power must be from 0 to 127: " + power);
			this.power = power;
		}

		@Override
		public Firework clone() {
			Firework copy = (Firework) super.clone();
			copy.effects = new ArrayList<>(effects);
			return copy;
		}
	}
}
