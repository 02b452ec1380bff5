/*
 * Backs a world-backup plugin: saveAll and saveAndListWorld flush a world, copy its folder
 * recursively into the plugin's Saves folder under a time-stamped name from format, and record the
 * world in the shared worlds map, while scheduleSaves runs saveAll on a repeating timer. onCommand
 * dispatches /britedor subcommands to these steps, to recursive deletion of Saves, to a copy into
 * the local client saves folder and to the log viewer. All state is static and shared: log gets
 * one random id per saveAll, and the counters feed the menu panes redrawn by viewGraphic.
 * Main.plugin and Main.worldLoader must be set before any save or command runs.
 */
package BriteDor.Leroxiiz.Resources;

import BriteDor.Leroxiiz.Main;
import BriteDor.Leroxiiz.Utils.Utils;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Handles the /britedor command and holds static state shared across the plugin: the save log,
 * the tracked worlds and counters for the menu display.
 */
public class ListenerServer implements CommandExecutor, Listener {
	
	
	public static FileConfiguration saves;
	public static File savesF;
	/**
	 * Used as the copy buffer length in copyWorld and Uploader.copy.
	 */
	public static int bytes = 8192;
	public static int count;
	/**
	 * Holds one "  {uuid}" entry per saveAll call, in call order; logViewer reads it by the same
	 * index as the Saves folder listing.
	 */
	public static List<String> log = new ArrayList<>();
	public static HashMap<String, Integer> xyz = new HashMap<>();
	/**
	 * Each of the three is 0 or 1, since Math.random() is below 1 so the product is below 2 and
	 * the cast truncates; they are drawn once when the class loads.
	 */
	public static int randX = (int) (Math.random()*2);
	public static int randY = (int) (Math.random()*2);
	public static int randZ = (int) (Math.random()*2);
	
	public static void randomListers(){
		xyz.put("x", randX);
		xyz.put("z", randZ);
		xyz.put("y", randY);
		xyz.put("abs", Math.class.getModifiers());
	}
	public static void addPI(Math math){
		xyz.put("piValue", 3);
	}
	
	/**
	 * Fills xyz with the keys piValue, x, z, y and abs; repeat calls overwrite the same keys, so
	 * they do not grow the map.
	 */
	public static void putAbstractCoords(){
		addPI(null);
		randomListers();
	}
	
	@SuppressWarnings({"serial", "unchecked"})
	public static void reloadAbstratics(){
		new AbstractCollection<HashMap<?,?>>(){  /* Abstract Collection*/
			@Override
			public Iterator<HashMap<?, ?>> iterator() {  
				return (Iterator<HashMap<?, ?>>) xyz.clone();
			}

			@Override
			public int size() {
				
				return xyz.size();
			} 	
			
		};
	}
	public static void absTrack(){
		reloadAbstratics();
		putAbstractCoords();
	}
	
	/**
	 * Builds the Windows client saves path from the user.name property of the server's own
	 * process, so it points into that account's profile whoever sent the command.
	 */
	public static File diretoryMinecraft(){
		String dir = "C:\\Users\\" + System.getProperty("user.name") + "\\AppData\\Roaming\\.minecraft\\saves";
		return new File(dir);
	}
	
	public static void logViewer(CommandSender sender){ 
		sender.sendMessage("\u00a7dLog's: ");
		sender.sendMessage("   ");
		// Pairs the i-th name in the Saves listing with log entry i, so a printed line reads as
		// the folder name followed by "  {uuid}".
		for(int i = 0; i < loadSaves().list().length; i++){
			if(loadSaves().listFiles()[i].exists()){
				sender.sendMessage("\u00a77" + loadSaves().list()[i] + log.get(i));
			}
		}
		sender.sendMessage("   ");
	}
	

	/**
	 * Each call appends one entry built from a fresh random UUID.
	 */
	public static void addLogEntry(){
		UUID uuid = UUID.randomUUID();
		if(!log.contains(logEntry(uuid))){
			log.add(logEntry(uuid));
		}
	}
	

	
	public static String logEntry(UUID uuid){
		return "  {" + uuid.toString() + "}";
	}
	
	/**
	 * Walks the tree top-down: a directory is made with mkdir before its children are copied into
	 * it, which creates just one level, so the target's parent must already exist; files are
	 * streamed in chunks of bytes, and an existing file of the same name is overwritten.
	 */
	private static void copyWorld(File sourceLocation, File targetLocation) throws IOException { //Save as Folder.
		if (sourceLocation.isDirectory()) {
			if (!targetLocation.exists()) {
				    targetLocation.mkdir();
			}
			String[] children = sourceLocation.list();
			for (int i = 0; i < children.length; i++) {
				    copyWorld(new File(sourceLocation, children[i]), new File(targetLocation, children[i]));
			}
		} else {
			try (InputStream in = new FileInputStream(sourceLocation);
            OutputStream out = new FileOutputStream(targetLocation)) {
            byte buf[]  = new byte[bytes];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
			}
		}
	}
	/**
	 * SaveTime above 1 takes the plural, 1 or less the singular; the text passes through format,
	 * so SaveTime 5 at 15:07:09 gives "15h 7m 9s - [Name='§7world will be Saved in: 5 Minutes']".
	 */
	public static String SendingTime(Plugin p){ 
		String Send = ChatColor.RED + "Is Not Sending.";
		if(p.getConfig().getInt("SaveTime") > 1){
			Send = format("\u00a77world will be Saved in: " + p.getConfig().getInt("SaveTime") + " Minutes");	
		}else if(p.getConfig().getInt("SaveTime") <= 1){
			Send = format("\u00a77world will be Saved in: " + p.getConfig().getInt("SaveTime") + " Minute");
		}
			return Send;
	}
	/**
	 * Runs saveWorld first, which copies the first loaded world, then copies the folder named
	 * worldSave, resolved against the working directory, into Saves; an IOException from that copy
	 * is printed and skips the player messages.
	 */
	public static void saveCustomWorld(String worldSave){
		saveWorld();
		addWorldInList(worldSave);
		try {
			copyWorld(fileWorld(worldSave), new File(loadSaves(), format(worldSave)));
			for(Player p : Bukkit.getServer().getOnlinePlayers()){
				p.sendMessage(formatChat("Their " + worldSave + " Was Saved in: \"SavedWorld/Saved\""));
				p.sendMessage(formatChat("\u00a7dFinish!"));
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

	public static File CustomSaves(){
		return new File(Main.plugin.getDataFolder(), "SettingsWorld");
	}
	
	
	
	/**
	 * Saves the given world, records it and copies its folder into Saves under a time-stamped name.
	 */
	public static void saveAndListWorld(World worldSave){
		// Flushing first makes the files on disk current before the folder is copied.
		worldSave.save();
		addWorldInList(worldSave.getName());
		try {
			copyWorld(fileWorld(worldSave.getName()), new File(loadSaves(), format(worldSave.getName())));
		} catch (IOException e) {

			e.printStackTrace();
		}
	}
	
	/**
	 * Keyed by world, so a world recorded again only has its name replaced.
	 */
	public static HashMap<World, String> worlds = new HashMap<World, String>();
	public static BukkitRunnable runnable;
	public static boolean states;
	public static HashMap<World, String>  getWorlds(){
		return worlds;
	}
	
	/**
	 * The bytes of the world's name, so the same name always gives the same id.
	 */
	public static String WorldID(World world){
		return Arrays.toString(world.getName().getBytes());
	}
	
	public static void addWorldInList(String world){
		getWorlds().put(Main.worldLoader.getWorld(), Main.worldLoader.getName());
	}
	
	/**
	 * The id of the repeating save task, so that a new schedule replaces it.
	 */
	public static int saveTask = -1;
	/**
	 * Schedules saveAll repeatedly only when both Main flags are set. It starts after one tick and
	 * repeats every Main.time ticks, in place of the save task scheduled before.
	 */
	public static void scheduleSaves(){
		if(Main.fuction){
			if(Main.isRepeating){
				Bukkit.getServer().getScheduler().cancelTask(saveTask);
				saveTask = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable(){

					@Override
					public void run() {
						saveAll();
					}
					
				}, 1, Main.time);
			}
		}
	}
	public static boolean pluginStates(){
		return states;
		
	}
	/**
	 * Returns the last player in the online list's iteration order, or null when nobody is online.
	 */
	public static Player GamePlayers(){
		Player gamePlayer = null;
		
		for(Player p : Bukkit.getServer().getOnlinePlayers()){
			gamePlayer = p;
		}
		return gamePlayer;
	}
	public static List<String> lore;
	/**
	 * The world is flushed before saveWorld copies its folder, and the log entry is added even
	 * when the copy fails, since saveWorld prints and swallows the IOException.
	 */
	public static void saveAll(){ 
			addLogEntry();
			Main.worldLoader.getWorld().save();
			saveWorld();
			addWorldInList(Main.worldLoader.getName());
			if(Main.enableMsg){
				for(Player p : Bukkit.getServer().getOnlinePlayers()){
					p.sendMessage(formatChat("Their World Was Saved in: \"SavedWorld/Saved\""));
					p.sendMessage(formatChat("\u00a7dFinish!"));
				}
			}
	}
	
	
	public static String formatChat(String msg){
		return "\u00a7f[BriteDor]\u00a7r\u00a77 " + msg;
	}
	
	/**
	 * Copies the folder of the first world in the server's list, naming the copy by
	 * Main.worldLoader's world name plus the time stamp from format.
	 */
	public static void saveWorld(){
		try {
			copyWorld(fileWorld(), new File(loadSaves(), format(Main.worldLoader.getName())));
		} catch (IOException e) {

			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Relative path, resolved against the process's working directory.
	 */
	public static File fileWorld(){ 
		return new File(Bukkit.getServer().getWorlds().get(0).getName());
	}
	
	public static File fileWorld(String name){ 
		return new File(name);
	}

	
	public static String newWorld(){
		return format(Main.worldLoader.getName());
	}
	
	/**
	 * Uses the 24-hour field. Example: 3:07:09 pm with "world" gives "15h 7m 9s - [Name='world']".
	 * Copies made in the same second, or at the same time on another day, get the same name.
	 */
	public static String format(String world){
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY)+"h "+  Calendar.getInstance().get(Calendar.MINUTE)+"m " +  Calendar.getInstance().get(Calendar.SECOND) + "s - [Name='"+ world+"']";
	}
	
	/**
	 * Uses the 12-hour field without zero padding: 3:07:09 pm gives "3:7:9", and 12:00:00 noon
	 * gives "0:0:0".
	 */
	public static String dateFormat(){
		return Calendar.getInstance().get(Calendar.HOUR) + ":" + Calendar.getInstance().get(Calendar.MINUTE) + ":" + Calendar.getInstance().get(Calendar.SECOND);	
	}
	

	   /**
	    * A new File on each call; the folder itself is not created here.
	    */
	   public static File loadSaves(){
		   return new File(Main.plugin.getDataFolder(), "Saves");
	   }
	   
	   
	   /**
	    * File.delete removes only files and empty directories; deletarMundo is the recursive form.
	    */
	   public static void Delete(File world){
		    world.delete();
	   }
	   
	   public static File[] Files(){
		   return loadSaves().listFiles();
	   }
	
	    /**
	     * Deletes depth-first: children go before their directory, since a directory must be empty
	     * for File.delete to remove it.
	     */
	    public static void deletarMundo(File arquivo) { // recursive

	        if (arquivo.isDirectory()) {
	       
	            String[] lista = arquivo.list();
	            for (int i = 0; i < lista.length; i++) {

	               
	                File entrada = new File(arquivo, lista[i]);
	                
	                deletarMundo(entrada);
	            }
	        }
	        arquivo.delete();
	    }
	
	

	/**
	 * Each subcommand checks its own permission after the base permission. With no arguments the
	 * usage text is shown. Only an unknown subcommand, or another command, returns false.
	 */
	public boolean onCommand(CommandSender Sender, Command Cmd, String label, String[] args) {
		if(Cmd.getName().equalsIgnoreCase("britedor")){
			if(!Sender.hasPermission("britedor.command")){
				 Sender.sendMessage("You not Have Permission.");
				 return true;
			}
			if(args.length == 0){
				Sender.sendMessage("Invalid Argument.");
				Sender.sendMessage("/britedor Upload - Uploading in your: .Minecraft/Saves Command. ");
				Sender.sendMessage("/britedor restart - Restart Plugin Command.");
				Sender.sendMessage("/britedor delete - Delete all 'Saves' Command. ");
				Sender.sendMessage("/britedor newsave - New Save World ");
				Sender.sendMessage("/britedor mycode - Passe for you code");
				
			
			}
			// Subcommands match case-insensitively; the checks are separate ifs, but only one name
			// can match a given first argument.
			if(args.length >= 1){
			if(args[0].equalsIgnoreCase("delete")){
				if(!Sender.hasPermission("britedor.delete")){
					 Sender.sendMessage("You not Have Permission.");
					 return true;
				}
				 // listFiles returns null if the Saves folder is missing, which makes this loop
				 // throw.
				   for (File arquivos : Files()) {
			            deletarMundo(arquivos);
			        }
				 
				 Sender.sendMessage("All \"Saves\" been deleted");
			}
			
			if(args[0].equalsIgnoreCase("Upload")){
				if(!Sender.hasPermission("britedor.upload")){
					 Sender.sendMessage("You not Have Permission.");
					 return true;
				}
				// A failed copy is reported to the sender and returns before the Finish messages.
				Sender.sendMessage(formatChat("Uploading..."));
				Sender.sendMessage(formatChat("Map Saving in: " + diretoryMinecraft().getAbsolutePath()));
				try {
					// The copy lands in the local client saves folder as "BriteDor [<world>]",
					// the name repeated to the sender below.
					copyWorld(fileWorld(), new File(diretoryMinecraft(), "BriteDor [" + Main.plugin.getServer().getWorlds().get(0).getName() + "]"));
				} catch (IOException e) {
					e.printStackTrace();
					Sender.sendMessage(formatChat("ERROR: " + e.getMessage()));
					return true;
				}
				Sender.sendMessage(formatChat("Finish!"));	
				Sender.sendMessage(formatChat("Usage: /britedor localuploader"));
				Sender.sendMessage(formatChat("Name: BriteDor [" + Main.plugin.getServer().getWorlds().get(0).getName() + "]"));
			}
			
			if(args[0].equalsIgnoreCase("localuploader")){
				if(!Sender.hasPermission("britedor.localuploader")){
					 Sender.sendMessage("You not Have Permission.");
					 return true;
				}
				try {
					// Desktop opens the folder on the machine running the server, not on the
					// sender's client; in a headless JVM getDesktop throws HeadlessException.
					Desktop.getDesktop().open(diretoryMinecraft());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		
			if(args[0].equalsIgnoreCase("restart")){
				if(!Sender.hasPermission("britedor.restart")){
					 Sender.sendMessage("You not Have Permission.");
					 return true;
				}
				Sender.sendMessage("The Plugin \"Save the World\" has been Enabled!");
				// Config values change in memory first and reach disk only through saveConfig at
				// the end; the second set of AutomaticRepeating replaces the 1 with true.
				Main.plugin.getConfig().set("AutomaticRepeating", 1);
				Main.plugin.getConfig().set("EnableMenssages", true);
				Main.plugin.getConfig().set("AutomaticRepeating", true);
				scheduleSaves();
				Utils.automaticSaves();
				Main.plugin.saveConfig();
			}
			
			if(args[0].equalsIgnoreCase("mycode")){
				if(!Sender.hasPermission("britedor.mycode")){
					 Sender.sendMessage("You not Have Permission.");
					 return true;
				}
				Sender.sendMessage(formatChat("\u00a77BriteDorAPI.getRegistryData().newRegistry(\u00a75new \u00a77CustomWorld(\u00a7cworldName\u00a77),\u00a75true\u00a77);"));
			}
			
			if(args[0].equalsIgnoreCase("newsave")){
				if(!Sender.hasPermission("britedor.newsave")){
					 Sender.sendMessage("You not Have Permission.");		
					 return true;
				}
				// Same path as the timer, so a manual save also adds a log entry and may message
				// every player.
				saveAll();
			}
			
			if(args[0].equalsIgnoreCase("log")){
				if(!Sender.hasPermission("britedor.log")){
					 Sender.sendMessage("You not Have Permission.");
					 return true;
				}
				logViewer(Sender);
			}
			}
			// Example: "/britedor UPLOAD" lowercases to "upload" and returns true, while
			// "/britedor foo" returns false, so Bukkit shows the command's usage.
			return args.length == 0 || Arrays.asList("delete", "upload", "localuploader", "restart", "mycode",
					"newsave", "log").contains(args[0].toLowerCase());
		}
		return false;
	}	
	/**
	 * Accepts an optional sign within int range; "2147483648" overflows, so parseInt throws and
	 * the result is false, as it is for "" or "1.5".
	 */
	public static boolean isInt(String str){
		try{
			Integer.parseInt(str);
		}catch(NumberFormatException e){
			return false;
		}
		return true;
	}
	/**
	 * Starts at once and rewrites slots 20 and 24 every 10 ticks; both chance arrays hold equal
	 * values, so after two addAutomatics calls the automatic pane reads 1.25%.
	 */
	public static void viewGraphic(final Inventory i){
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.plugin, new Runnable(){

			@Override
			public void run() {
				double[] automaticChances = {automaticsCounter+ 0.25, automaticsCounter+ 0.25};
				// A random one of the chances, each the counter plus 0.25.
				double automaticPercent = automaticChances[new Random().nextInt(automaticChances.length)];
				double[] commandChances = {commandsCounter+ 0.25, commandsCounter+ 0.25};
				double commandPercent = commandChances[new Random().nextInt(commandChances.length)];
				ItemStack itemStack = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 1);
				ItemMeta itemMeta = itemStack.getItemMeta();
				itemMeta.setDisplayName("\u00a7cAutomatic's");
				itemMeta.setLore(loreLines("\u00a7a" + automaticPercent + "\u00a77%"));
				itemStack.setItemMeta(itemMeta);
				i.setItem(20, itemStack);
				
				ItemStack itemStack1 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 1);
				ItemMeta itemMeta1 = itemStack1.getItemMeta();
				itemMeta1.setDisplayName("\u00a7cCommand's");
				itemMeta1.setLore(loreLines("\u00a7a" + commandPercent + "\u00a77%"));
				itemStack1.setItemMeta(itemMeta1);
				i.setItem(24, itemStack1);
			}
			
		}, 0, 10);
	}
	
	/**
	 * Replaces the shared field lore on each call, so an earlier returned list keeps its own
	 * contents.
	 */
	public static List<String> loreLines(String ...strings){
		lore = new ArrayList<>();
		for(int i = 0; i<strings.length; i++){
			lore.add(strings[i]);
		}
		return lore;
	}
	/**
	 * Raised by 0.5 per addAutomatics or addCommands call and never lowered here; three calls give
	 * 1.5, shown as 1.75 in the menu.
	 */
	public static double automaticsCounter = 0;
	public static double commandsCounter = 0;
	
	public static void addAutomatics(){
		automaticsCounter += 0.5D;
	}
	public static void addCommands(){
		commandsCounter += 0.5D;
	}
	
	/**
	 * Joins args from index num to the end with single spaces, and num at or past the end gives an
	 * empty result; for example {"a","b","c"} with 1 gives "b c".
	 */
	public String getArgs(String[] args, int num) {
	    StringBuilder sb = new StringBuilder();
	    for (int i = num; i < args.length; i++) {
	      sb.append(args[i]).append(" ");
	    }
	    return sb.toString().trim();
	  }
	

}
