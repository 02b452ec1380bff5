/*
 * Obtains a World from Main.reWorld under the given name, passes it with that name to
 * Main.loadedWorld, then stores it in the inherited field through sw.
 */
package BriteDor.Leroxiiz.API.Worlds;

import BriteDor.Leroxiiz.Main;

import org.bukkit.World;

public class CustomWorld extends SettingsWorld {
	
	private World world;
	
	/**
	 * Field initializers run before the constructor body, so main is set before the constructor
	 * uses it.
	 */
	Main main = (Main) Main.plugin;
	
	public CustomWorld(String customName) {
		this.world = main.reWorld(customName);
		main.loadedWorld(world, customName);
		sw(world);
	}
	
	public World getWorld() {
		return world;
	}
}
