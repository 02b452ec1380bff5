// Stand-in for the Bukkit API type of this name (see README): only the members the plug-in calls.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.entity.Player;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Replaces any server, unlike Bukkit, which throws if one is set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Logger getLogger() {
		return server.getLogger();
	}

	public static Player getPlayerExact(String name) {
		return server.getPlayerExact(name);
	}
}
