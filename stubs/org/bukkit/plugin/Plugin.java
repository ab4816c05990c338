// Stand-in for the Minecraft server's Bukkit API: a loaded plugin.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	File getDataFolder();

	PluginDescriptionFile getDescription();

	FileConfiguration getConfig();

	void saveDefaultConfig();

	void onEnable();

	void onDisable();
}
