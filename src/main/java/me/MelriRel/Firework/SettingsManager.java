/*
 * Keeps one shared instance that holds config.yml and two YAML data files, fireworkbuilder.yml and
 * savedfireworks.yml. setup must run once, with the plugin, before any getter is used, because
 * every field stays null until then. Callers change the returned configurations in memory, and the
 * changes reach the disk only through saveFireworkBuilder or saveSavedFireworks. A failure to
 * create or save a file is logged to the "Minecraft" logger instead of being thrown.
 */
package me.MelriRel.Firework;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class SettingsManager {

private static final Logger log = Logger.getLogger("Minecraft");
/**
 * Created when the class loads, so getInstance never returns null, although its fields do until
 * setup runs.
 */
static SettingsManager instance = new SettingsManager();

FileConfiguration config;
FileConfiguration fireworkbuilder; //each player's choices until a firework is handed out
File fireworkbuilderfile;
FileConfiguration savedfireworks; //the players' saved fireworks
File savedfireworksfile;

	private SettingsManager(){
	}

	public static SettingsManager getInstance(){
		return instance;
	}

	public void setup(Plugin p){
		p.getDataFolder().mkdirs();
		// Bukkit writes the bundled config.yml only when none exists yet, so a server's edited
		// config is kept.
		p.saveDefaultConfig();
		config = p.getConfig();
		fireworkbuilderfile = file(p, "fireworkbuilder.yml");
		fireworkbuilder = YamlConfiguration.loadConfiguration(fireworkbuilderfile);
		savedfireworksfile = file(p, "savedfireworks.yml");
		savedfireworks = YamlConfiguration.loadConfiguration(savedfireworksfile);
	}

	// the data folder's file, created empty when missing
	private File file(Plugin p, String name){
		File file = new File(p.getDataFolder(), name);
		try {
			// createNewFile returns false and leaves an existing file untouched, so stored data
			// survives each setup.
			file.createNewFile();
		}
		catch (IOException e) {
			log.severe("Could not create " + name + ": " + e);
		}
		return file;
	}

	public FileConfiguration getConfig(){
		return config;
	}

	public FileConfiguration getFireworkBuilder(){
		return fireworkbuilder;
	}

	public void saveFireworkBuilder(){
		save(fireworkbuilder, fireworkbuilderfile);
	}

	public FileConfiguration getSavedFireworks(){
		return savedfireworks;
	}

	public void saveSavedFireworks(){
		save(savedfireworks, savedfireworksfile);
	}

	private void save(FileConfiguration yml, File file){
		try {
			yml.save(file);
		}
		catch (IOException e) {
			log.severe("Could not save " + file.getName() + ": " + e);
		}
	}
}
