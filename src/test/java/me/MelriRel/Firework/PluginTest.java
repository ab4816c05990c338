package me.MelriRel.Firework;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Runs the plugin on the stand-in server, in a fresh folder, with one player "Steve" typing console lines. */
abstract class PluginTest {
	@TempDir
	File dir;
	StandInServer server;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/** An error that a handler throws, printed with the console's lines. */
	private final Handler errors = new Handler() {
		@Override
		public void publish(LogRecord record) {
			if (record.getLevel() == Level.SEVERE)
				new PrintStream(out, true).println("[error] " + record.getThrown());
		}

		@Override
		public void flush() {
		}

		@Override
		public void close() {
		}
	};

	void start(boolean vault) throws Exception {
		server = new StandInServer(dir, "Steve", vault, new PrintStream(out, true, "UTF-8"));
		server.enable();
		Logger.getLogger("Minecraft").addHandler(errors);
	}

	@AfterEach
	void stop() {
		Logger.getLogger("Minecraft").removeHandler(errors);
		if (server != null)
			server.stop();
	}

	/** What the console printed for these lines. */
	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines)
			server.handle(line);
		return out.toString("UTF-8");
	}

	/** Every choice through the menus: CREEPER, RED, fade BLUE, flicker TRUE, trail TRUE, power 3. */
	String chooseAll() throws Exception {
		return run("/firework", "click 11", "click 11", "click 12", "click 24", "click 13", "click 12", "click 14",
				"click 12", "click 15", "click 12", "click 22", "click 2");
	}

	static final String FIREWORK = "+ FIREWORK [CREEPER color RED fade BLUE flicker true trail true] power 3";

	/** A value of a data file, read from the disk. */
	Object stored(String file, String path) {
		return YamlConfiguration.loadConfiguration(new File(dir, "plugins/Firework/" + file)).get(path);
	}

	/** The title of the menu open now, as the player sees it. */
	String open() {
		return ChatColor.stripColor(server.getPlayer().getOpenView().getTopInventory().getName());
	}

	Object choice(String key) {
		return stored("fireworkbuilder.yml", "Steve." + key);
	}
}
