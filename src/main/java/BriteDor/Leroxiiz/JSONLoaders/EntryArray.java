package BriteDor.Leroxiiz.JSONLoaders;

import BriteDor.Leroxiiz.PackageAPI.PackageAPI;

import java.util.Hashtable;
import java.util.Map;
import java.util.Objects;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * If you need push an elements to get array in the JSONObject Provider
 */
public class EntryArray {

	private JSONObject entryObject;

	private JSONArray linkArray;

	private JSONObject object;

	/**
	 * Hashtable rejects null keys and null values, so put() throws on either.
	 */
	private Hashtable<Object, Object> map = new Hashtable<Object, Object>();

	private String arrayName;

	public EntryArray(String arrayName) {
		this.arrayName = arrayName;
	}

	/**
	 * To get an parameters to enter to array
	 * 
	 * @param key   The key to data
	 * @param value The value to file
	 */
	public void put(Object key, Object value) {
		map.put(key, value);
	}

	/**
	 * The generate of object
	 */
	public void generate() {
		// Rebuilds all three objects from scratch, so entries added later show up only after the
		// next call. The shape is {arrayName: [{key: value, ...}]}.
		entryObject = new JSONObject();
		for (Map.Entry<?, ?> entry : this.map.entrySet()) {
			entryObject.put(entry.getKey(), entry.getValue());
		}
		linkArray = new JSONArray();
		linkArray.add(entryObject);
		object = new JSONObject();
		object.put(arrayName, linkArray);
	}

	/**
	 * Reads a value from the generated entry
	 * 
	 * @param key String
	 * @return String
	 */
	public String getArray(String key) {
		// Only valid after generate(); a value that is not a String is given as its text.
		return Objects.toString(entryObject.get(key), null);
	}

	/**
	 * Reads a value from the generated outer object; the array name gives the array's JSON text
	 * 
	 * @param key String
	 * @return String
	 */
	public String getObject(String key) {
		return Objects.toString(object.get(key), null);
	}

	/**
	 * read data
	 * 
	 * @return String to full text
	 */
	public String toJSONString() {
		return PackageAPI.formated(object.toJSONString());
	}

}
