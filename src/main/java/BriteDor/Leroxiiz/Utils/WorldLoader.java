package BriteDor.Leroxiiz.Utils;

import org.bukkit.World;

/**
 * The main world with the name it is saved under.
 */
public class WorldLoader {

	/**
	 * Both fields are set only by the constructor.
	 */
	private String name;

	private World world;

	public WorldLoader(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}
}
