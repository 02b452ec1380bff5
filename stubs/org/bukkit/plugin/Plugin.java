// Stand-in for the Bukkit API type of this name (see README): only the members the plug-in calls.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

	FileConfiguration getConfig();

	void saveConfig();

	File getDataFolder();

	Server getServer();

	Logger getLogger();
}
