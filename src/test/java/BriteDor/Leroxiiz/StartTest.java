/*
 * Tests the plug-in's start-up: default settings written to config.yml, the Saves folder, the
 * logged line fetched from WorldSaved.txt and the save schedule announcement. Also checks invalid
 * settings being replaced, and a start whose fetch fails.
 */
package BriteDor.Leroxiiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class StartTest extends ServerTest {

	@Test
	public void enablesFromPluginYmlWithItsDefaults() throws Exception {
		Map<String, Object> config = readConfig();
		assertEquals(true, config.get("EnableMenssages"));
		assertEquals(true, config.get("AutomaticRepeating"));
		assertEquals(true, config.get("isFunction"));
		assertEquals(1, config.get("SaveTime"));
		assertTrue(new File("plugins/BriteDor/Saves").isDirectory());
		List<String> lines = Files.readAllLines(WORLD_DATA.toPath());
		// The start logs the last line of the served file.
		assertTrue(logged.contains("More Plugins: " + lines.get(lines.size() - 1) + " !"));
		assertTrue(logged.get(0), logged.get(0).endsWith("world will be Saved in: 1 Minute']"));
	}

	@Test
	public void aStartKeepsValidSettingsAndReplacesInvalidOnes() throws Exception {
		restartWithConfig("SaveTime: 2\nEnableMenssages: false\nisFunction: often\n");
		Map<String, Object> config = readConfig();
		assertEquals(2, config.get("SaveTime"));
		assertEquals(false, config.get("EnableMenssages"));
		assertEquals(true, config.get("isFunction"));
		// A SaveTime of 2 is kept, giving 2 × 1200 = 2400 ticks. The non-boolean isFunction value
		// "often" is replaced with true.
		assertEquals(2400L, Main.time);
		assertTrue(logged.get(logged.size() - 3).endsWith("world will be Saved in: 2 Minutes']"));
	}

	@Test
	public void aStartGoesOnWhenWorldSavedCannotBeReached() throws Exception {
		String port = System.getProperty("http.proxyPort");
		// The socket is closed right away, so the proxy points at a port with nothing listening.
		// The finally block restores the proxy port for later tests.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			server.stop();
			start();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		// The failed fetch is logged as null, and the start still completes.
		assertTrue(logged.contains("More Plugins: null !"));
	}
}
