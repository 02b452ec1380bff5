// Stand-in for the Bukkit API type of this name (see README): only the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	String getName();

	boolean isOp();
}
