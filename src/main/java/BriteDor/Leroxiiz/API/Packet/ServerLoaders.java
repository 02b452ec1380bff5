/*
 * Abstract set of load hooks for a plugin. A subclass supplies each step, and the constructor
 * stores the plugin and calls loadPlugin with it at once.
 */
package BriteDor.Leroxiiz.API.Packet;

import org.bukkit.plugin.Plugin;

public abstract class ServerLoaders {

	Plugin plugin;

	
	public ServerLoaders(Plugin plugin) {
		this.plugin = plugin;
		// Because loadPlugin runs inside this constructor, an override runs before the subclass's
		// own field initializers and constructor body.
		loadPlugin(this.plugin);
	}

	public abstract void loadRegistrySocket();

	public abstract void loadWorldLoader();

	public abstract void loadListenerServer();

	public abstract void loadRegistryData();

	public abstract void loadUploader();

	public abstract void loadStream();

	public abstract void loadCustomWorld();

	public abstract void loadDefaultWorld();

	public abstract void loadSettingWorld();

	public abstract void loadExceptions();

	public abstract void loadParseException();

	public abstract void loadRegisterException();

	public abstract void loadRegistrySocketException();

	public abstract void loadWorldSocketException();
	
	public abstract void loadPlugin(Plugin paramsPlugin);
	
	public abstract void loadInPlugin(Plugin paramsPlugin);


}
