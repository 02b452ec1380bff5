package BriteDor.Leroxiiz.API;

import BriteDor.Leroxiiz.API.Worlds.SettingsWorld;
import BriteDor.Leroxiiz.Exceptions.RegisterException;
import BriteDor.Leroxiiz.Resources.ListenerServer;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

/**
 * 
 * Registry controller of Socket From Plugin.
 * 
 * @see {@code RegistrySocket}
 * */
public class RegistryData {

	/**
	 * 
	 * Generate new Save Registry of World.
	 * 
	 * @throws RegisterException 
	 * */
	public void newRegistry(SettingsWorld w, boolean log) throws RegisterException {
		// When log is false nothing is registered and RegisterException is always thrown.
		if (log) {ListenerServer.saveAndListWorld(w.w());} else {throw new RegisterException("Occurrence invalidates Register.");}
	}
	
	/**
	 * 
	 * Sets Registry show in Console.
	 * 
	 * @param {@code ConsoleCommandSender}
	 * */
	public void viewLog(ConsoleCommandSender sender) {
		ListenerServer.logViewer(sender);
	}
	
	/**
	 * 
	 * Sets Registry show.
	 * 
	 * @param {@code CommandSender}
	 * */
	public void viewLog(CommandSender sender) {
		ListenerServer.logViewer(sender);
	}
}
