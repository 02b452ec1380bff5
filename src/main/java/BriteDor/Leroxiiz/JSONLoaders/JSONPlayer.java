package BriteDor.Leroxiiz.JSONLoaders;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.Bukkit;

/**
 * Holds a player's profile (name, uuid, operator status and skin link) as JSON.
 */
public class JSONPlayer {

	public EntryArray profiles;

	/**
	 * @param name The name of the player
	 * @param uuid The uuid of the player
	 */
	public JSONPlayer(String name, UUID uuid) {
		// The array is keyed by the player name, giving {name: [{name, uuid, Operation, skin}]}.
		profiles = new EntryArray(name);
		profiles.put("name", name);
		profiles.put("uuid", uuid.toString());
		// The player must be online under exactly this name when this is constructed.
		profiles.put("Operation", Bukkit.getPlayerExact(name).isOp());
		profiles.put("skin", "https://mcapi.ca/skin/file/" + name);
		profiles.generate();
	}
	
	/**
	 * The function to get an file to writer
	 * 
	 * @param file The file writer
	 */
	public void toWriter(File file) {
		// Overwrites the file, and errors only print a stack trace.
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(file));
			writer.write(profiles.toJSONString());
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
