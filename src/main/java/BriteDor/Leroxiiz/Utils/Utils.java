package BriteDor.Leroxiiz.Utils;

import BriteDor.Leroxiiz.Main;
import BriteDor.Leroxiiz.Resources.ListenerServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class Utils {

	/**
	 * Reads the file as a JSON object; a file that is not one throws.
	 */
	public static JSONObject loadJSON(File file) throws IOException, ParseException {
		// The reader closes even when parsing or the cast throws.
		try (Reader reader = new FileReader(file)) {
			// A top-level array or plain value parses but fails this cast.
			return (JSONObject) new JSONParser().parse(reader);
		}
	}

	/**
	 * Logs when the world will be saved.
	 */
	public static void automaticSaves() {
		Main.plugin.getLogger().info(ListenerServer.SendingTime(Main.plugin));
	}
}
