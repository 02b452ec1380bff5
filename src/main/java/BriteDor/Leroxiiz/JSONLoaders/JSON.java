/*
 * Keeps a json-simple JSONObject tied to a file named from an EEE's name and format. The
 * constructor parses that file into jsonObject, and put, remove, get and the contains methods work
 * on jsonObject instead of the inherited Hashtable storage. Inherited members that are not
 * overridden, such as size or keySet, therefore see a table that stays empty. Changes reach disk
 * only when regreat writes jsonObject back as formatted text; create makes the file if it is
 * absent.
 */
package BriteDor.Leroxiiz.JSONLoaders;

import BriteDor.Leroxiiz.PackageAPI.PackageAPI;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * JSONObject is only one and where have the loader
 */
public class JSON<K, V> extends Hashtable<K, V> {

	private static final long serialVersionUID = 1L;

	public File jsonFile;

	public JSONObject jsonObject = new JSONObject();

	public JSONParser parser = new JSONParser();

	public JSON(EEE api) {
		// For a name of lobby and a format of json, this gives CustomWorlds/lobby.json, relative
		// to the working directory.
		jsonFile = new File(new File(new File("CustomWorlds"), api.getName()) + "." + api.getFormat());

		// If the file is missing or is not valid JSON, the stack trace is printed and jsonObject
		// stays empty.
		try (FileReader reader = new FileReader(this.jsonFile)) {
			Object obj = this.parser.parse(reader);
			// A top-level JSON array makes this cast throw ClassCastException, which the catch
			// below does not cover.
			this.jsonObject = ((JSONObject) obj);
		} catch (IOException | ParseException e) {
			e.printStackTrace();
		}
	}

	public void create() {
		try {
			// An existing file is left untouched; if the CustomWorlds directory does not exist,
			// the IOException is printed.
			jsonFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public synchronized V put(K key, V value) {
		return (V) this.jsonObject.put(key, value);
	}

	public synchronized V remove(Object key) {
		return (V) this.jsonObject.remove(key);
	}

	public synchronized boolean remove(Object key, Object value) {
		return this.jsonObject.remove(key, value);
	}

	public synchronized V get(Object key) {
		return (V) this.jsonObject.get(key);
	}

	public boolean containsValue(Object value) {
		return this.jsonObject.containsValue(value);
	}

	public synchronized boolean containsKey(Object key) {
		return this.jsonObject.containsKey(key);
	}

	public void regreat() {
		BufferedWriter writer;
		try {
			String jsonString = this.jsonObject.toJSONString().trim();

			// FileWriter replaces any earlier contents, so the file holds only the current
			// jsonObject.
			writer = new BufferedWriter(new FileWriter(jsonFile));
			writer.write(PackageAPI.formated(jsonString));
			writer.newLine();

			writer.flush();
			writer.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
