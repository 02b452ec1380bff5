/*
 * Picks one entry of the saves folder by index and records the full path of that entry. With three
 * entries, pos 2 resolves to the third name, while pos 3 throws RegistrySocketException.
 */
package BriteDor.Leroxiiz.API;

import BriteDor.Leroxiiz.Exceptions.RegistrySocketException;
import BriteDor.Leroxiiz.Main;
import BriteDor.Leroxiiz.Resources.ListenerServer;

import java.io.File;
import java.util.HashMap;

/**
 * 
 * Sockets of Throw container of Save plugin.
 * 
 * @see {@code RegistryData}
 * */
public class RegistrySocket {

	String path;
	/**
	 * Field initializers run before the constructor body, so the bounds check sees the folder
	 * listing as it was when this instance was built.
	 */
	String[] listings = ListenerServer.loadSaves().list();
	HashMap<File, String> filesByPath = new HashMap<>();
	
	public RegistrySocket(int pos) throws RegistrySocketException {
		if (listings.length <= pos) {throw new RegistrySocketException("Position cannot be over " + listings.length + " characters in length");}
		path = Main.reString(new File(ListenerServer.loadSaves(), listings[pos]).getPath());
		Main.loadedString(path, listings[pos]);
		filesByPath.put(new File(path), listings[pos]);
	}
	
	/**
	 * Returns the saves folder joined with the chosen name. Uploader.Load(RegistrySocket) copies
	 * from this path.
	 */
	public String getPath() {
		return path;
	}
}
