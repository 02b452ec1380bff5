package BriteDor.Leroxiiz;

import java.io.File;
import java.util.List;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 
 * BriteDor JavaClassPlugin class.
 * */
public class JavaClassPlugin extends JavaPlugin{

	/**
	 * Set by reload() and read by isReloaded(); false at any other time.
	 */
	private boolean isreloaded;

	/**
	 * 
	 * * Returns CustomWorlds folder directory(File.class);
	 * 
	 * @return {@code File}
	 * */
	public File getCustomWorlds() {
		return new File(getDataFolder(), "CustomWorlds");
	}

	/**
	 * 
	 * Reload Current Server.
	 * */
	public void reload() {
		// The flag is true only while getServer().reload() runs on this thread, so isReloaded()
		// reads true only from code called during the reload itself.
		isreloaded = true;
		getServer().reload();
		isreloaded = false;
	}

	public List<World> worlds() {
		return getServer().getWorlds();
	}

	/**
	 * 
	 * Returns true is server is reload or false is not server is reload.
	 * 
	 * @return {@code boolean}
	 * */
	public boolean isReloaded() {
		return isreloaded;
	}

	public static void main(String[] args) {
		
	}
}
