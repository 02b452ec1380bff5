package BriteDor.Leroxiiz.JSONLoaders;

import BriteDor.Leroxiiz.Main;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * If you need the writer JSONObject
 */
public class JSONApi {

	/**
	 * The JSONLib to get JSONObject data and writer him
	 * 
	 * @param json The JSONLib
	 */
	public static void writerJson(JSONLib<?, ?> json) {
		// Replaces the file contents with the pretty-printed object, and I/O errors are only
		// logged.
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(json.getFileJSON()));
			writer.write(json.toJSONStrings());
			writer.flush();
			writer.close();
		} catch (IOException e) {
			Main.plugin.getLogger().severe(e.getMessage());
		}
	}

	/**
	 * Creates the .json file in the given directory
	 * 
	 * @param name The name of the file
	 * @return the created file
	 */
	public static File createFile(String directory, String name) {
		// createNewFile leaves an existing file alone, so an existing file is returned with its
		// contents intact.
		File file = new File(new File(directory), name + ".json");
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file;
	}

}
