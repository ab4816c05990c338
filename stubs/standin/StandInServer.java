// Stand-in for the Minecraft server (Bukkit) and for the Vault plugin: it loads this plugin from plugin.yml,
// enables it, and lets one player type commands and click menu slots from the console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

import net.milkbowl.vault.economy.Economy;

public class StandInServer implements Server, PluginManager, ServicesManager {
	private final File folder;
	private final PrintStream out;
	private final StandInPlayer player;
	private final StandInEconomy economy;
	private final Set<String> enabled = new HashSet<>();
	private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
	private JavaPlugin plugin;

	/** A server in the working folder {@code folder}; with {@code vault}, the stand-in Vault and its economy run. */
	public StandInServer(File folder, String playerName, boolean vault, PrintStream out) {
		this.folder = folder;
		this.out = out;
		player = new StandInPlayer(playerName, out);
		economy = vault ? new StandInEconomy() : null;
		Bukkit.setServer(this);
		if (vault) {
			register(Economy.class, economy, null, ServicePriority.Normal);
			enabled.add("Vault");
		}
	}

	/** Reads plugin.yml from the classpath, creates the main class and enables it in plugins/<name>/. */
	public JavaPlugin enable() throws ReflectiveOperationException {
		PluginDescriptionFile description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(folder, "plugins/" + description.getName()));
		// The plugin counts as enabled only after onEnable returns here, unlike Bukkit, which
		// marks it enabled before calling onEnable.
		plugin.onEnable();
		enabled.add(description.getName());
		return plugin;
	}

	public void stop() {
		enabled.remove(plugin.getDescription().getName());
		plugin.onDisable();
	}

	public StandInPlayer getPlayer() {
		return player;
	}

	/** Runs one console line; false once the server is to stop. */
	public boolean handle(String line) {
		String[] words = line.trim().split(" +");
		if (line.startsWith("/")) {
			String label = words[0].substring(1);
			PluginCommand command = plugin.getCommand(label);
			if (command == null)
				out.println("Unknown command. Type \"/help\" for help.");
			else
				command.execute(player, label, Arrays.copyOfRange(words, 1, words.length));
		} else if (words[0].equals("click") && words.length == 2) {
			click(Integer.parseInt(words[1]));
		} else if (words[0].equals("perm") && words.length == 2) {
			player.addPermission(words[1]);
			out.println(player.getName() + " has " + words[1]);
		} else if (words[0].equals("money") && economy == null) {
			out.println("Vault is not running");
		} else if (words[0].equals("money")) {
			if (words.length == 2)
				economy.setBalance(player.getName(), Double.parseDouble(words[1]));
			out.println("balance: " + economy.getBalance(player.getName()));
		} else if (line.equals("inv")) {
			player.getInventory().print();
		} else if (line.equals("stop")) {
			return false;
		} else if (!line.isEmpty()) {
			out.println("Type /COMMAND, click SLOT, perm NODE, money [AMOUNT], inv or stop");
		}
		return true;
	}

	private void click(int slot) {
		InventoryView view = player.getOpenView();
		int slots = view == null ? 0 : view.getTopInventory().getSize() + view.getBottomInventory().getSize();
		if (view == null || (slot < 0 || slot >= slots) && slot != InventoryView.OUTSIDE) {
			out.println("no slot " + slot + " in an open menu");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(view, slot);
		callEvent(event);
		out.println("click " + slot + (event.isCancelled() ? " cancelled" : " not cancelled"));
	}

	/** A text as the player sees it, colour codes stripped. */
	static String text(String text) {
		return ChatColor.stripColor(text);
	}

	/** An item's name, or its type when it has none; a firework's effects and power too. */
	static String describe(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		StringBuilder text = new StringBuilder(meta == null || meta.getDisplayName() == null
				? item.getType().name() : text(meta.getDisplayName()));
		if (meta instanceof FireworkMeta && !((FireworkMeta) meta).getEffects().isEmpty()) {
			for (FireworkEffect effect : ((FireworkMeta) meta).getEffects())
				text.append(" [").append(effect.getType()).append(" color ").append(names(effect.getColors()))
						.append(" fade ").append(names(effect.getFadeColors())).append(" flicker ")
						.append(effect.hasFlicker()).append(" trail ").append(effect.hasTrail()).append("]");
			text.append(" power ").append(((FireworkMeta) meta).getPower());
		}
		return text.toString();
	}

	private static String names(List<Color> colors) {
		List<String> names = new ArrayList<>();
		for (Color color : colors)
			for (Field field : Color.class.getFields())
				try {
					if (field.get(null) == color)
						names.add(field.getName());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
		return String.join(",", names);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(title, size, out);
	}

	@Override
	public void registerEvents(Listener listener, Plugin owner) {
		// Only public methods are found and the owner is not checked here, unlike Bukkit, which
		// also takes non-public handlers and rejects a plugin that is not enabled.
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1)
				handlers.add(new SimpleEntry<>(listener, method));
	}

	@Override
	public boolean isPluginEnabled(String name) {
		return enabled.contains(name);
	}

	/** Each handler for the event's type gets it; one that throws is logged, and the others still run. */
	@Override
	public void callEvent(Event event) {
		// Handlers run in registration order, with no priorities and no ignoreCancelled, unlike
		// Bukkit, which orders them by EventPriority and can skip cancelled events.
		for (Map.Entry<Listener, Method> handler : handlers) {
			if (!handler.getValue().getParameterTypes()[0].isInstance(event))
				continue;
			try {
				handler.getValue().invoke(handler.getKey(), event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass event "
						+ event.getClass().getSimpleName() + " to " + handler.getValue(), e.getCause());
			}
		}
	}

	@Override
	public <T> void register(Class<T> service, T provider, Plugin owner, ServicePriority priority) {
		// A second provider for the same service replaces the first here, unlike Bukkit, which
		// keeps all of them and ranks them by priority.
		services.put(service, new RegisteredServiceProvider<>(service, provider, priority, owner));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) services.get(service);
	}

	/** Arguments: the player's name (a default when left out) and --no-vault. */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		List<String> rest = new ArrayList<>(Arrays.asList(args));
		boolean vault = !rest.remove("--no-vault");
		StandInServer server = new StandInServer(new File("."), rest.isEmpty() ? "Steve" : rest.get(0), vault, System.out);
		server.enable();
		System.out.println("Ready: type /firework, then click SLOT (or stop)");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && server.handle(line.trim()))
			;
		server.stop();
	}
}
