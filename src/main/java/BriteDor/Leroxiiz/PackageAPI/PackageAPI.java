/*
 * Static helpers that test a class's package name against a string, either exactly, ignoring case
 * or as a substring, and that re-indent a JSON object string through Gson's pretty printer.
 */
package BriteDor.Leroxiiz.PackageAPI;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class PackageAPI {

	
    /**
     * Substring test on the class's package name, so "Leroxiiz" matches
     * "BriteDor.Leroxiiz.Resources".
     */
    public static boolean contains(Class<?> clazz, String npackage){
        return clazz.getPackage().getName().contains(npackage);
    }
    public static boolean equals(Class<?> clazz, String npackage){
        return clazz.getPackage().getName().equals(npackage);
    }
    public static boolean equalsIgnoreCase(Class<?> clazz, String npackage){
        return clazz.getPackage().getName().equalsIgnoreCase(npackage);
    }
    /**
     * The input must parse to a JSON object: a top-level array or primitive makes getAsJsonObject
     * throw IllegalStateException.
     */
    public static String formated(String jsonString){
        JsonParser parser = new JsonParser();
        JsonObject json = parser.parse(jsonString).getAsJsonObject();
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String prettyJson = gson.toJson(json);
        return prettyJson;
    }
	
}
