// Stand-in for the Minecraft server's Bukkit API: the plugins that run, and the listeners that get events.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);

	boolean isPluginEnabled(String name);

	void callEvent(Event event);
}
