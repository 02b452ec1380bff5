package BriteDor.Leroxiiz.JSONLoaders;

import BriteDor.Leroxiiz.PackageAPI.PackageAPI;

import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * If you need some transformation of list/ArrayList to JSONObject
 */
public class JSONLibrary {

	/**
	 * The JSONObject getter
	 */
	@Getter
	private JSONObject jsonObject;

	/**
	 * Create the system of object for JSON
	 * 
	 * @param title The name of the array
	 * @param libs  The keys put into the array's object
	 */
	public JSONLibrary(String title, ArrayList<String> libs) {
		// Every key gets the same placeholder value, and repeated names collapse into one key.
		JSONObject objects = new JSONObject();
		for (int i = 0; i < libs.size(); i++) {
			objects.put(libs.get(i), "[CustomWorld]");
		}
		JSONArray array = new JSONArray();
		array.add(objects);
		jsonObject = new JSONObject();
		// The shape is {title: [{lib1: "[CustomWorld]", ...}]}.
		jsonObject.put(title, array);
	}

	/**
	 * Get the text of the JSONObject
	 * 
	 * @return String
	 */
	public String toJSONString() {
		return PackageAPI.formated(jsonObject.toJSONString());
	}

	@Override
	public String toString() {
		return toJSONString();
	}

}
