/*
 * Plugin entry point. onEnable fills static fields that other classes read, writes missing config
 * keys and derives the save interval from them. It then registers the listener and command
 * executors and starts a repeating save task when AutomaticRepeating is true. onDisable clears the
 * shared log list.
 */
package BriteDor.Leroxiiz;

import BriteDor.Leroxiiz.Resources.ListenerServer;
import BriteDor.Leroxiiz.Resources.Stream;
import BriteDor.Leroxiiz.Utils.Utils;
import BriteDor.Leroxiiz.Utils.WorldLoader;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.plugin.Plugin;

public class Main extends JavaClassPlugin {
	// Variables
	public static boolean enableMsg;
	public static boolean isRepeating;
	public static Plugin plugin;
	public static WorldLoader worldLoader;
	public static File worldFile;
	public static int seconds;
	public static long time;
	public static String uploadName = "BriteDor (Singleplayer)";
	public static boolean fuction, sync;
	public static File playerJson;

	@Override
	public void onEnable() {
		// The config calls below reach the plugin through this static field, so it is assigned
		// first.
		plugin = this;
		sync = true;
		// Runs before the settings are read, so it goes by the flags of the last start; on a first
		// start it schedules nothing.
		ListenerServer.scheduleSaves();
		ListenerServer.states = true;
		playerJson = new File(getDataFolder(), "players.json");
		
		if (new File(getDataFolder(), "CustomWorld.json").exists()) {
			try {
				// createNewFile on a file that already exists returns false and leaves the file as
				// it is. Any exception from loading is printed, and startup continues.
				new File(getDataFolder(), "CustomWorld.json").createNewFile();
				Utils.loadJSON(new File(getDataFolder(), "CustomWorld.json"));
			}
				catch(Exception e) {e.printStackTrace();}
			
		}
		
		// Write default values only for missing or invalid entries
		if (!plugin.getConfig().isBoolean("EnableMenssages")) {
			plugin.getConfig().set("EnableMenssages", true);
			plugin.saveConfig();
		}
		if (!plugin.getConfig().isBoolean("AutomaticRepeating")) {
			plugin.getConfig().set("AutomaticRepeating", true);
			plugin.saveConfig();
		}
		if (!plugin.getConfig().isBoolean("isFunction")) {
			plugin.getConfig().set("isFunction", true);
			plugin.saveConfig();
		}
		// isInt is false both for a missing key and for a non-integer value such as text, and
		// either case is replaced by 1 minute.
		if (!plugin.getConfig().isInt("SaveTime")) {
			plugin.getConfig().set("SaveTime", 1);
			plugin.saveConfig();
		}
		seconds = plugin.getConfig().getInt("SaveTime") * 60;
		// Server ticks run at 20 per second, so with SaveTime 1, seconds is 60 and time is 1200
		// ticks between repeating runs.
		time = 20L * seconds;
		enableMsg = plugin.getConfig().getBoolean("EnableMenssages");
		isRepeating = plugin.getConfig().getBoolean("AutomaticRepeating");
		fuction = plugin.getConfig().getBoolean("isFunction");
		plugin.saveConfig();
		// These defaults are only fallbacks, and every key was already written above, so later
		// reads keep returning the stored values.
		plugin.getConfig().addDefault("SaveTime", 2);
		plugin.getConfig().addDefault("EnableMenssages", true);
		plugin.getConfig().addDefault("AutomaticRepeating", true);
		plugin.getConfig().addDefault("isFunction", true);
		plugin.saveConfig();

		// Index 0 is the first world the server loaded. worldFile is resolved relative to the
		// server's working directory.
		World world = getServer().getWorlds().get(0);
		worldLoader = new WorldLoader(world.getName(), world);
		worldFile = new File(world.getName());
		// mkdirs creates any missing parent folders and does nothing if the folder already exists.
		ListenerServer.loadSaves().mkdirs();
		// Registries;
		getServer().getPluginManager().registerEvents(new ListenerServer(), this);
		if (isRepeating) {
			// Cancelling the id held in saveTask before scheduling keeps a single repeating save
			// task if one was already running.
			Bukkit.getServer().getScheduler().cancelTask(ListenerServer.saveTask);
			ListenerServer.saveTask = Bukkit.getServer().getScheduler()
					.scheduleSyncRepeatingTask(plugin, new Runnable() {
				public void run() {
					ListenerServer.saveAll();
				}
			}, 1L, time);
		}
		Utils.automaticSaves();
		
		getLogger().info("More Plugins: " + Stream.load() + " !");
		getLogger().info("Loading plugin in ID [H.6C.14B.9]{10.0.0} !");

		// Each command gets its own ListenerServer instance, separate from the one registered for
		// events.
		getCommand("britedor").setExecutor(new ListenerServer());
		getCommand("localuploader").setExecutor(new ListenerServer());
	}

	@Override
	public void onDisable() {
		
		ListenerServer.states = false;
		
		// Walking from the end keeps the indexes below i valid. Each pass removes one element, so
		// the list ends empty.
		for (int i = ListenerServer.log.size() - 1; i >= 0; i--) {
			ListenerServer.log.remove(ListenerServer.log.get(i));
		}
	}

	public World reWorld() {
		return getServer().getWorlds().get(0);
	}

	public void loadedWorld(World w) {
		w = getServer().getWorlds().get(0);
	}

	public World reWorld(String n) {
		// Bukkit returns null when no loaded world has the name n.
		return getServer().getWorld(n);
	}

	public void loadedWorld(World w, String n) {
		w = getServer().getWorld(n);
	}

	public static String reString(String n) {
		return n;
	}
	
	public static void loadedString(String w, String n) {
		w = n;
	}

	public static String stringSaves() {
		// Returns null while StringSave is unset.
		return plugin.getConfig().getString("StringSave");
	}

	public static void stringSavesDefined(String string) {
		// String.valueOf turns a null argument into the text "null", so null is stored as that
		// string rather than clearing the key.
		plugin.getConfig().set("StringSave", String.valueOf(string));
		plugin.saveConfig();
	}

}
