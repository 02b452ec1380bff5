// Stand-in for the Bukkit API type of this name (see README): only the members the plug-in calls.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	List<World> getWorlds();

	World getWorld(String name);

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	Collection<? extends Player> getOnlinePlayers();

	Player getPlayerExact(String name);

	Inventory createInventory(Player owner, int size, String title);

	Logger getLogger();

	void reload();
}
