// Stand-in for the Bukkit API type of this name (see README): only the members the plug-in calls.
package org.bukkit;

/**
 * A world is the folder named after it in the server's working directory.
 */
public class World {

	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The stand-in holds nothing of the world in memory, so there is nothing to write.
	 */
	public void save() {
	}
}
