/*
 * Tests for the JSON helpers: JSONApi file creation and pretty printing, the object shapes built
 * by EntryArray, JSONEntry and JSONLibrary, JSONPlayer profiles, JSON objects bound to a
 * CustomWorlds file through EEE, and PackageAPI. Written files are checked both as text, for the
 * two-space indented layout, and parsed back, for their values.
 */
package BriteDor.Leroxiiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import BriteDor.Leroxiiz.JSONLoaders.EEE;
import BriteDor.Leroxiiz.JSONLoaders.EntryArray;
import BriteDor.Leroxiiz.JSONLoaders.JSON;
import BriteDor.Leroxiiz.JSONLoaders.JSONApi;
import BriteDor.Leroxiiz.JSONLoaders.JSONEntry;
import BriteDor.Leroxiiz.JSONLoaders.JSONLib;
import BriteDor.Leroxiiz.JSONLoaders.JSONLibrary;
import BriteDor.Leroxiiz.JSONLoaders.JSONPlayer;
import BriteDor.Leroxiiz.PackageAPI.PackageAPI;
import BriteDor.Leroxiiz.Resources.ListenerServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Test;

public class JsonTest extends ServerTest {

	/**
	 * The pretty-printed form, with two-space indentation, of an object whose "world" key holds an
	 * array containing one object {"name": "world"}.
	 */
	private static final String WORLD_ENTRY = "{\n  \"world\": [\n    {\n      \"name\": \"world\"\n    }\n  ]\n}";

	/**
	 * Fails with ClassCastException if the file's top-level value is not a JSON object.
	 */
	private static JSONObject parse(File file) throws Exception {
		return (JSONObject) new JSONParser().parse(read(file));
	}

	@Test
	public void jsonLibIsWrittenAsPrettyJsonByJsonApi() throws Exception {
		write(new File("plugins/BriteDor/kept.json"), "{\"kept\":true}");
		// createFile must leave an existing file's contents as they are.
		assertEquals("{\"kept\":true}", read(JSONApi.createFile("plugins/BriteDor", "kept")));
		File file = JSONApi.createFile("plugins/BriteDor", "worlds");
		assertTrue(file.isFile());
		JSONLib<String, Object> lib = new JSONLib<>(file);
		lib.put("main", "world");
		lib.put("saves", 2L);
		lib.put("gone", "soon");
		// A key removed before writing must not appear in the file.
		lib.remove("gone");
		JSONApi.writerJson(lib);
		assertTrue(read(file).contains("\n  \"main\": \"world\""));
		HashMap<String, Object> expected = new HashMap<>();
		expected.put("main", "world");
		expected.put("saves", 2L);
		// json-simple parses JSON integers as Long, so the expected value is 2L rather than 2.
		assertEquals(expected, parse(file));
		assertEquals("[\n  \"teste1\",\n  \"teste2\",\n  \"teste3\"\n]", lib.putArrays());
	}

	@Test
	public void entryArrayGeneratesItsArray() {
		EntryArray entries = new EntryArray("world");
		entries.put("name", "world");
		// generate builds the array under the entry's name from the values put so far;
		// toJSONString then pretty-prints it.
		entries.generate();
		assertEquals(WORLD_ENTRY, entries.toJSONString());
		assertEquals("world", entries.getArray("name"));
		// getObject returns the compact text of the array stored under the key.
		assertEquals("[{\"name\":\"world\"}]", entries.getObject("world"));
	}

	@Test
	public void jsonEntryAndJsonLibraryGiveTheSameShape() {
		HashMap<String, String> entry = new HashMap<>();
		entry.put("name", "world");
		assertEquals(WORLD_ENTRY, JSONEntry.createEntry("world", entry));
		// JSONLibrary puts each listed name, mapped to "[CustomWorld]", into one object inside an
		// array under its own name.
		assertEquals("{\n  \"worlds\": [\n    {\n      \"world\": \"[CustomWorld]\"\n    }\n  ]\n}",
				new JSONLibrary("worlds", new ArrayList<>(Arrays.asList("world"))).toJSONString());
	}

	@Test
	public void jsonPlayerWritesAnOnlinePlayersProfile() throws Exception {
		for (boolean op : new boolean[] { true, false }) {
			String name = op ? "Steve" : "Alex";
			// The profile is taken from an online player, so one is registered first, once as op
			// and once not.
			online(name, op);
			UUID uuid = UUID.randomUUID();
			File file = new File("plugins/BriteDor/players.json");
			new JSONPlayer(name, uuid).toWriter(file);
			JSONObject profile = (JSONObject) ((JSONArray) parse(file).get(name)).get(0);
			assertEquals(name, profile.get("name"));
			assertEquals(uuid.toString(), profile.get("uuid"));
			// "Operation" holds the player's op status as a boolean. The skin value is a fixed
			// address followed by the player's name.
			assertEquals(op, profile.get("Operation"));
			assertEquals("https://mcapi.ca/skin/file/" + name, profile.get("skin"));
		}
	}

	/**
	 * Builds a JSON bound to CustomWorlds/<name>.json through an EEE whose format is always
	 * "json".
	 */
	private static JSON<String, Object> customWorld(final String name) {
		return new JSON<>(new EEE() {
			public String getName() {
				return name;
			}

			public String getFormat() {
				return "json";
			}
		});
	}

	@Test
	public void jsonOpensItsCustomWorldsFileAndWritesItBack() throws Exception {
		File file = new File("CustomWorlds/nether.json");
		write(file, "{\"seed\":\"42\"}");
		JSON<String, Object> json = customWorld("nether");
		// The file is read when the JSON is constructed, so its values are available straight
		// away.
		assertEquals("42", json.get("seed"));
		assertFalse(json.containsKey("saved"));
		json.put("saved", "yes");
		assertTrue(json.containsKey("saved"));
		// regreat writes the in-memory map back to the file, pretty-printed.
		json.regreat();
		assertTrue(read(file).contains("\n  \"saved\": \"yes\""));
		assertEquals("yes", parse(file).get("saved"));
		assertEquals("42", parse(file).get("seed"));
		// remove(key, value) removes only when the key is present with an equal value; a wrong
		// value or an absent key gives false.
		assertFalse(json.remove("seed", "41"));
		assertFalse(json.remove("absent", "41"));
		assertTrue(json.remove("seed", "42"));
		assertFalse(json.containsKey("seed"));
	}

	@Test
	public void jsonCreatesAMissingCustomWorldsFile() throws Exception {
		// Only the folder exists here; create() makes the missing end.json file.
		new File("CustomWorlds").mkdir();
		JSON<String, Object> json = customWorld("end");
		json.create();
		json.put("saved", "yes");
		json.regreat();
		assertEquals("yes", parse(new File("CustomWorlds/end.json")).get("saved"));
	}

	@Test
	public void packageApiComparesPackagesAndFormatsJson() {
		// contains matches part of the class's package name; equals needs the whole name;
		// equalsIgnoreCase also ignores case.
		assertTrue(PackageAPI.contains(ListenerServer.class, "Leroxiiz"));
		assertFalse(PackageAPI.contains(ListenerServer.class, "JSONLoaders"));
		assertTrue(PackageAPI.equals(ListenerServer.class, "BriteDor.Leroxiiz.Resources"));
		assertFalse(PackageAPI.equals(ListenerServer.class, "BriteDor.Leroxiiz"));
		assertTrue(PackageAPI.equalsIgnoreCase(ListenerServer.class, "britedor.leroxiiz.resources"));
		assertEquals("{\n  \"a\": 1\n}", PackageAPI.formated("{\"a\":1}"));
	}
}
