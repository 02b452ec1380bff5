/*
 * Static entry points into the plugin. They hand out a fresh RegistryData, rewrite config keys and
 * reschedule saves, delete each file that ListenerServer.Files() lists, and build a ServerLoaders
 * whose hooks all have empty bodies.
 */
package BriteDor.Leroxiiz.API;

import BriteDor.Leroxiiz.API.Packet.ServerLoaders;
import BriteDor.Leroxiiz.Main;
import BriteDor.Leroxiiz.Resources.ListenerServer;

import java.io.File;

import org.bukkit.plugin.Plugin;

/**
 * 
 * SaveWorld API Class public file.
 *
 */
public class BriteDorAPI {
	
	/**
	 * 
	 * Returns a new RegistryData.
	 * 
	 * */
	public static RegistryData getRegistryData() {
		// Each call builds a new instance, and nothing is cached between calls.
		return new RegistryData();
	}
	
	/**
	 * 
	 * Reload's Files or Configuration(s) in Plugin BriteDor...
	 * 
	 * */
	public static void Reload() {
		Main.plugin.getConfig().set("AutomaticRepeating", 1);
		Main.plugin.getConfig().set("EnableMenssages", true);
		Main.plugin.getConfig().set("AutomaticRepeating", true);
		// The values are set in the in-memory config before scheduleSaves runs, and are written to
		// disk only afterwards by saveConfig.
		ListenerServer.scheduleSaves();
		Main.plugin.saveConfig();
	}
	
	/**
	 * 
	 * Deletes all files in server Folder from Plugin BriteDor.
	 * 
	 * */
	public static void deletePastes() {
		// Each entry of the returned array is passed to deletarMundo in array order.
		for (File arquivos : ListenerServer.Files()) {ListenerServer.deletarMundo(arquivos);}
	}
	
	/**
	 * 
	 * Loads or reloads...
	 * 
	 * @return {@code ServerLoaders}
	 * 
	 * @see {@code ServerLoaders}
	 * 
	 * */
	public static ServerLoaders load(Plugin plugin) {
		// The ServerLoaders constructor stores the plugin and calls loadPlugin, which is empty
		// here. Building this object therefore only keeps the plugin reference.
		return new ServerLoaders(plugin) {
			
			@Override
			public void loadWorldSocketException() {}
			
			@Override
			public void loadWorldLoader() {}
			
			@Override
			public void loadUploader() {}
			
			@Override
			public void loadStream() {}
			
			@Override
			public void loadSettingWorld() {}
			
			@Override
			public void loadRegistrySocketException() {}
			
			@Override
			public void loadRegistrySocket() {}
			
			@Override
			public void loadRegistryData() {}
			
			@Override
			public void loadRegisterException() {}

			@Override
			public void loadPlugin(Plugin paramsPlugin) {}
			
			@Override
			public void loadParseException() {}
			
			@Override
			public void loadListenerServer() {}
			
			@Override
			public void loadInPlugin(Plugin paramsPlugin) {}
			
			@Override
			public void loadExceptions() {}
			
			@Override
			public void loadDefaultWorld() {}

			@Override
			public void loadCustomWorld() {}
			
		};
	}
	
}
