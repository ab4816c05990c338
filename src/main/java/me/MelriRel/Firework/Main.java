/*
 * Plugin entry point: on enable it hooks into Vault when present, registers the firework command,
 * builds the builder and saved-firework menus, and sets up settings. Static fields then expose the
 * instance, menus and config to other classes, and disable clears the plugin reference.
 */
package me.MelriRel.Firework;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

private static final Logger log = Logger.getLogger("Minecraft");
public static Plugin plugin;
public static FireworkBuilderGUI fireworkbuildergui;
public static SavedFirework savedfirework;
public static FileConfiguration config;

SettingsManager settings = SettingsManager.getInstance();


	@Override
	public void onEnable(){

		// The Vault hooks are skipped entirely when Vault is not enabled.
		if (Bukkit.getPluginManager().isPluginEnabled("Vault")){
			VaultHook.setupEconomy();
			VaultHook.setupPermissions();
			VaultHook.setupChat();
		}
	
	getCommand("firework").setExecutor(new Commands());
	fireworkbuildergui = new FireworkBuilderGUI(this);
	// Constructing this menu also registers it for inventory click events.
	savedfirework = new SavedFirework(this);
	settings.setup(this);
	plugin = this;
	config = this.getConfig();	
	}

	@Override
	public void onDisable(){
	plugin = null;
    log.info(String.format("[%s] Disabled Version %s", getDescription().getName(), getDescription().getVersion()));	
	}


}
