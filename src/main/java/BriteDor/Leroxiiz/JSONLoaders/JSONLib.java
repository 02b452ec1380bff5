/*
 * Pairs a Hashtable with a json-simple JSONObject tied to a file. put and both remove methods
 * change both maps, so they stay in step. containsKey and containsValue read the Hashtable, while
 * entrySet returns the JSONObject's entries. toJSONStrings renders the JSONObject through Gson
 * pretty printing for a writer such as JSONApi.writerJson. The constructor only records the file
 * and does not read it.
 */
package BriteDor.Leroxiiz.JSONLoaders;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * You can create some things without biding of the JSONObject Builder
 *
 * @param <K> key to object file
 * @param <V> value to object file
 */
public class JSONLib<K, V> extends Hashtable<K, V> {

	private static final long serialVersionUID = -2978104827675352862L;

	public JSONObject jsonObject = new JSONObject();

	public JSONParser parser = new JSONParser();

	public File jsonFile;

	public JSONLib(File file) {
		this.jsonFile = file;
	}

	public File getFileJSON() {
		return jsonFile;
	}

	@Override
	public synchronized V put(K key, V value) {
		// The JSONObject is updated first; the return is the Hashtable's previous value for the
		// key, or null for a new key.
		jsonObject.put(key, value);
		return super.put(key, value);
	}

	public String putArrays() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("teste1");
		list.add("teste2");
		list.add("teste3");
		// Gives a fixed array, teste1, teste2 and teste3, printed one per line inside brackets.
		return prettyJson(JSONArray.toJSONString(list));
	}

	@Override
	public synchronized boolean remove(Object key, Object value) {
		jsonObject.remove(key, value);
		return super.remove(key, value);
	}

	@Override
	public synchronized V remove(Object key) {
		jsonObject.remove(key);
		return super.remove(key);
	}

	@Override
	public synchronized boolean containsKey(Object key) {
		return super.containsKey(key);
	}

	@Override
	public boolean containsValue(Object value) {
		return super.containsValue(value);
	}

	@Override
	public Set<Map.Entry<K, V>> entrySet() {
		// Returns the JSONObject's live view, so removing through it changes jsonObject but not
		// the Hashtable.
		return jsonObject.entrySet();
	}

	public String toJSONStrings() {
		return prettyJson(jsonObject.toJSONString());
	}

	/**
	 * To create pretty the JSON string
	 * 
	 * @param jsonString string to file format JSONObject
	 * @return String file to output
	 */
	public static String prettyJson(String jsonString) {
		JsonParser parser = new JsonParser();
		// Malformed input makes Gson throw JsonSyntaxException, which this method does not catch.
		JsonElement json = parser.parse(jsonString);

		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		// Pretty printing puts each member on its own line with two-space indentation.
		String prettyJson = gson.toJson(json);

		return prettyJson;
	}

}
