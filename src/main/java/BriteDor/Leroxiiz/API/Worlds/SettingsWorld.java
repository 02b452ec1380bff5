package BriteDor.Leroxiiz.API.Worlds;

import org.bukkit.World;

/**
 * Holds one World set by sw, which returns its argument unchanged; w() reads it.
 */
public class SettingsWorld {
	public World w;
	
	public World sw(World world)
	{
		this.w = world;
		return world;
	}

	public World w() {
		return w;
	}
}
