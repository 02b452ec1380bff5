/*
 * Fetches a text file over HTTP, appending each line to the shared lista and returning the last
 * line read.
 */
package BriteDor.Leroxiiz.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class Stream {

	/**
	 * Static and never cleared here, so it grows with every load call and keeps lines from earlier
	 * fetches.
	 */
	public static ArrayList<String> lista = new ArrayList<String>();

	/**
	 * Returns null for an empty file, and after a failed connection step, whose message is printed.
	 */
	public static String load() {
		String str = null;
		URL host = null;
		try {
			host = new URL("http://worlddata.example/WorldSaved.txt");
		} catch (MalformedURLException e1) {
			System.err.println(e1.getMessage());
			return str;
		}

		URLConnection connection = null;
		try {
			connection = host.openConnection();
		} catch (IOException e) {
			System.err.println(e.getMessage());
			return str;
		}

		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
		} catch (IOException e1) {
			System.err.println(e1.getMessage());
			return str;
		}

		String inputLine;

		try {
			// str tracks the latest line: for lines "a" then "b", lista gains both and load
			// returns "b".
			while ((inputLine = reader.readLine()) != null) {
				lista.add(inputLine);
				str = inputLine;
			}
			reader.close();
		} catch (IOException e) {
			System.err.println(e.getMessage());
			return str;
		}

		return str;
	}
}
