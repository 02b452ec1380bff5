// Stand-in for the host program, a Bukkit server (see README): it loads the plug-in from its
// plugin.yml, enables it, and runs console commands and scheduled tasks on one server thread.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, BukkitScheduler {

	private static class Task {
		final int id;
		final Runnable runnable;
		final long period;
		long next;

		Task(int id, Runnable runnable, long next, long period) {
			this.id = id;
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	/**
	 * Has every permission and prints what it is sent.
	 */
	public final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	private final Logger logger = Logger.getLogger("Server");
	private final List<World> worlds = new ArrayList<>();
	private final List<Player> players = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int lastTaskId;
	private JavaPlugin plugin;

	/**
	 * The worlds are the folders of these names in the working directory, the first the main one.
	 */
	public StandInServer(String... worldNames) {
		for (String name : worldNames) {
			worlds.add(new World(name));
		}
		Bukkit.setServer(this);
	}

	/**
	 * Reads plugin.yml through the loader, creates the class named by main with the data folder
	 * plugins/<name>/ and the commands declared there, and calls onEnable.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin enable(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		Map<String, PluginCommand> commands = new HashMap<>();
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		if (declared != null) {
			for (String command : declared.keySet()) {
				commands.put(command.toLowerCase(), new PluginCommand(command));
			}
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
				.getDeclaredConstructor().newInstance();
		plugin.init(this, new File("plugins", name), name, commands);
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Runs a console line such as "britedor newsave"; a command that throws is reported.
	 */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		try {
			// The boolean result is dropped, where Bukkit sends the command's usage when it is
			// false.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable e) {
			logger.log(Level.SEVERE, "An error occurred while running /" + line.trim(), e);
		}
	}

	/**
	 * One server tick: runs the tasks that are due.
	 */
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.next <= currentTick) {
				task.next = currentTick + task.period;
				try {
					task.runnable.run();
				} catch (Throwable e) {
					logger.log(Level.WARNING, "A scheduled task threw", e);
				}
			}
		}
	}

	public void addPlayer(Player player) {
		players.add(player);
	}

	public void stop() {
		plugin.onDisable();
		tasks.clear();
	}

	public int scheduleSyncRepeatingTask(Plugin owner, Runnable task, long delay, long period) {
		tasks.add(new Task(++lastTaskId, task, currentTick + Math.max(delay, 1), period));
		return lastTaskId;
	}

	public void cancelTask(int taskId) {
		tasks.removeIf(task -> task.id == taskId);
	}

	/**
	 * The stand-in fires no events, so a listener is accepted and nothing more.
	 */
	public void registerEvents(Listener listener, Plugin owner) {
	}

	/**
	 * Disables the plug-in, with its tasks, and enables it again.
	 */
	public void reload() {
		// Unlike Bukkit's reload, the same plug-in object is enabled again, so its fields and
		// cached config stay as they were.
		stop();
		plugin.onEnable();
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		// The live list is returned, where Bukkit's is unmodifiable.
		return players;
	}

	public Player getPlayerExact(String name) {
		// Case matters here, unlike Bukkit's getPlayerExact.
		for (Player player : players) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		return null;
	}

	public Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(size, title);
	}

	public Logger getLogger() {
		return logger;
	}

	/**
	 * Arguments: the plug-in's jar, then the world names ("world" if none). Reads console lines
	 * until "stop" or the end of input, and ticks every 50 ms.
	 */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(
				args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[] { "world" });
		ClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() },
				StandInServer.class.getClassLoader());
		ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(runnable -> {
			Thread serverThread = new Thread(runnable, "Server thread");
			serverThread.setDaemon(true);
			return serverThread;
		});
		thread.submit(() -> server.enable(loader)).get();
		thread.scheduleAtFixedRate(server::tick, 50, 50, TimeUnit.MILLISECONDS);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null && !line.trim().equals("stop");) {
			String command = line;
			if (!command.trim().isEmpty()) {
				thread.submit(() -> server.dispatch(server.console, command));
			}
		}
		thread.submit(server::stop).get();
	}
}
