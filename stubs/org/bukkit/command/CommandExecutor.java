// Stand-in for the Bukkit API type of this name (see README): only the members the plug-in calls.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
