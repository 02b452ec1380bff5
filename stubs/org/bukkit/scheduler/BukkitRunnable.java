// Stand-in for the Bukkit API type of this name (see README): only the members the plug-in calls.
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable {
}
