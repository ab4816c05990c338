// Stand-in for a player on the Minecraft server: the one person at the stand-in server's console.
package standin;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class StandInPlayer implements Player {
	private final String name;
	private final PrintStream out;
	private final StandInInventory inventory;
	private final Set<String> permissions = new HashSet<>();
	private InventoryView view;
	/** The world the player stands in: an item dropped there is printed. */
	private final World world;

	public StandInPlayer(String name, PrintStream out) {
		this.name = name;
		this.out = out;
		inventory = new StandInInventory(name + "'s inventory", 36, out);
		world = (location, item) -> {
			out.println("[drop] " + StandInServer.describe(item));
			return new Item() {
			};
		};
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[chat] " + StandInServer.text(message));
	}

	@Override
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	@Override
	public StandInInventory getInventory() {
		return inventory;
	}

	@Override
	public InventoryView openInventory(Inventory top) {
		Player player = this;
		view = new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return top;
			}

			@Override
			public Inventory getBottomInventory() {
				return inventory;
			}

			@Override
			public HumanEntity getPlayer() {
				return player;
			}
		};
		out.print("[open] ");
		((StandInInventory) top).print();
		return view;
	}

	/** The menu open now, or null. */
	public InventoryView getOpenView() {
		return view;
	}

	@Override
	public void closeInventory() {
		if (view != null)
			out.println("[close] " + StandInServer.text(view.getTopInventory().getName()));
		view = null;
	}

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public Location getLocation() {
		return new Location(world, 0, 64, 0);
	}

	/** A real server sends the inventory to the game client here; the console shows each change already. */
	@Override
	public void updateInventory() {
	}
}
