package BriteDor.Leroxiiz.JSONLoaders;

import BriteDor.Leroxiiz.PackageAPI.PackageAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * If you need two and above more entry for array
 */
public class JSONEntry {

	public static JSONObject jo;

	/**
	 * If you need create a entry in the file
	 * 
	 * @param arrayName The name of array
	 * @param hashMap   The hashMap of the entries
	 */
	public static String createEntry(String arrayName, HashMap<?, ?> hashMap) {
		// This shared static field is replaced on every call, so it holds only the most recent
		// entry.
		jo = new JSONObject();
		for (Map.Entry<?, ?> entry : hashMap.entrySet()) {
			jo.put(entry.getKey(), entry.getValue());
		}
		JSONArray jsonArray = new JSONArray();
		jsonArray.add(jo);

		JSONObject mainObj = new JSONObject();
		mainObj.put(arrayName, jsonArray);
		// The output shape is {arrayName: [{key: value, ...}]}.
		return PackageAPI.formated(mainObj.toJSONString());
	}

	public static void main(String[] args) {
	}
}
