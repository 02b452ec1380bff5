// Stand-in for the Bukkit API type of this name (see README): only the members the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	/**
	 * Runs task first after delay server ticks, then every period ticks; returns the task's id.
	 */
	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

	/**
	 * Removes the task of this id; an unknown id is ignored.
	 */
	void cancelTask(int taskId);
}
