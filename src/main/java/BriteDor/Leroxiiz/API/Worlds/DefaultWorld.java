package BriteDor.Leroxiiz.API.Worlds;

import BriteDor.Leroxiiz.Main;

import org.bukkit.World;

/**
 * Obtains a World from the no-argument Main.reWorld, passes it to Main.loadedWorld, then stores it
 * through the inherited sw.
 */
public class DefaultWorld extends SettingsWorld {
	
	private World world;
	
	Main main = (Main) Main.plugin;
	
	public DefaultWorld() {
		this.world = main.reWorld();
		main.loadedWorld(world);
		sw(world);
	}
	
	public World getWorld() {
		return world;
	}

}
