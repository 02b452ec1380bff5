/*
 * Base class for the plug-in tests. Once per JVM, it serves WorldSaved.txt over HTTP on a free
 * local port and sets it as the HTTP proxy, so the plug-in's start-up fetch is answered from that
 * file. Before each test it deletes earlier folders, writes two small worlds, attaches a log
 * handler and starts a StandInServer. After each test it stops the server and detaches the
 * handler. The helpers create players, find saves, compare folder trees and read config.yml.
 */
package BriteDor.Leroxiiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import BriteDor.Leroxiiz.Resources.ListenerServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.yaml.snakeyaml.Yaml;

import com.sun.net.httpserver.HttpServer;

import standin.StandInPlayer;
import standin.StandInServer;
import standin.WorldDataServer;

/**
 * Starts the plug-in in the stand-in server, in the tests' server folder (target/server), with
 * the worlds "world" and "world_nether" and the stand-in WorldSaved.txt server as HTTP proxy.
 */
public abstract class ServerTest {

	/**
	 * Resolved against the basedir system property. The other paths are relative to the working
	 * directory.
	 */
	protected static final File WORLD_DATA = new File(System.getProperty("basedir"), "stubs/WorldSaved.txt");
	protected static final File WORLD = new File("world");
	protected static final File NETHER = new File("world_nether");
	protected static final File CONFIG = new File("plugins/BriteDor/config.yml");
	/**
	 * Static, so one HTTP server is shared by every test class in the JVM; the null check starts
	 * it only once.
	 */
	private static HttpServer worldData;

	protected StandInServer server;
	/**
	 * The message of every BriteDor log record published during the test, in order.
	 */
	protected final List<String> logged = new ArrayList<>();
	private final Logger logger = Logger.getLogger("BriteDor");
	private final Handler handler = new Handler() {
		public void publish(LogRecord record) {
			logged.add(record.getMessage());
		}

		public void flush() {
		}

		public void close() {
		}
	};

	@BeforeClass
	public static void serveWorldData() throws IOException {
		if (worldData == null) {
			worldData = WorldDataServer.start(0, WORLD_DATA.toPath());
			System.setProperty("http.proxyHost", "127.0.0.1");
			// Port 0 lets the system choose a free port, so the port actually bound is read back
			// here.
			System.setProperty("http.proxyPort", String.valueOf(worldData.getAddress().getPort()));
		}
	}

	@Before
	public void startServer() throws Exception {
		for (File made : new File[] { WORLD, NETHER, new File("plugins"), new File("CustomWorlds"),
				ListenerServer.diretoryMinecraft() }) {
			// Removes whatever an earlier test left behind, including the client saves folder.
			ListenerServer.deletarMundo(made);
		}
		write(new File(WORLD, "level.dat"), "level of world");
		// The region file is 20000 bytes. Since 31 is odd, each run of 256 bytes takes every byte
		// value, so a copy that alters any bytes fails assertSameTree.
		byte[] region = new byte[20000];
		for (int i = 0; i < region.length; i++) {
			region[i] = (byte) (i * 31);
		}
		new File(WORLD, "region").mkdirs();
		Files.write(new File(WORLD, "region/r.0.0.mca").toPath(), region);
		write(new File(NETHER, "DIM-1/region/r.0.0.mca"), "region of the nether");
		// The handler is attached before the start so that start-up messages are captured;
		// StartTest checks the first of them.
		logger.addHandler(handler);
		start();
	}

	/**
	 * A new start of the server on the folder as it is.
	 */
	protected void start() throws Exception {
		server = new StandInServer(WORLD.getName(), NETHER.getName());
		server.enable(getClass().getClassLoader());
	}

	@After
	public void stopServer() {
		// The server is stopped before the handler is removed, so messages logged while stopping
		// are still recorded.
		server.stop();
		logger.removeHandler(handler);
	}

	/**
	 * Stops the server, replaces config.yml and starts again.
	 */
	protected void restartWithConfig(String yaml) throws Exception {
		// The server is stopped first, so the new config.yml is the one read by the next start.
		server.stop();
		write(CONFIG, yaml);
		start();
	}

	protected static StandInPlayer admin() {
		// An op holding each britedor permission the subcommands check.
		return new StandInPlayer("admin", true, "britedor.command", "britedor.delete", "britedor.upload",
				"britedor.restart", "britedor.mycode", "britedor.newsave", "britedor.log");
	}

	protected StandInPlayer online(String name, boolean op) {
		// Registered with the server so that its messages to online players reach this player.
		StandInPlayer player = new StandInPlayer(name, op);
		server.addPlayer(player);
		return player;
	}

	protected static File[] saves() {
		return ListenerServer.loadSaves().listFiles();
	}

	/**
	 * The one save of the named world, checked against the save name's pattern.
	 */
	protected static File onlySave(String world) {
		File found = null;
		for (File save : saves()) {
			// Matches names such as "0h 5m 12s - [Name='world']". A second match fails with that
			// file's path, and no match returns null.
			if (save.getName().matches("\\d+h \\d+m \\d+s - \\[Name='" + world + "'\\]")) {
				assertNull(save.getPath(), found);
				found = save;
			}
		}
		return found;
	}

	protected static void assertSameTree(File expected, File actual) throws IOException {
		if (expected.isDirectory()) {
			String[] names = expected.list();
			String[] copied = actual.list();
			// File.list() gives no fixed order, so both listings are sorted before they are
			// compared.
			Arrays.sort(names);
			Arrays.sort(copied);
			assertArrayEquals(actual.getPath(), names, copied);
			for (String name : names) {
				assertSameTree(new File(expected, name), new File(actual, name));
			}
		} else {
			assertArrayEquals(actual.getPath(), Files.readAllBytes(expected.toPath()), Files.readAllBytes(actual.toPath()));
		}
	}

	protected static Map<String, Object> readConfig() throws IOException {
		try (Reader reader = new FileReader(CONFIG)) {
			return new Yaml().load(reader);
		}
	}

	protected static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	protected static void write(File file, String text) throws IOException {
		// A relative path with no folder, such as "x.json", has no parent, but its absolute form
		// always does.
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
