/*
 * Tests that call the plug-in's API directly (BriteDorAPI, RegistryData, Uploader and
 * ListenerServer's static helpers) against the server that ServerTest starts before each test.
 * Results are checked on disk with onlySave and assertSameTree, through the size of
 * ListenerServer.log, and through the messages a StandInPlayer collects.
 */
package BriteDor.Leroxiiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import BriteDor.Leroxiiz.API.BriteDorAPI;
import BriteDor.Leroxiiz.API.RegistryData;
import BriteDor.Leroxiiz.API.RegistrySocket;
import BriteDor.Leroxiiz.API.Uploader;
import BriteDor.Leroxiiz.API.Worlds.CustomWorld;
import BriteDor.Leroxiiz.API.Worlds.DefaultWorld;
import BriteDor.Leroxiiz.Exceptions.RegisterException;
import BriteDor.Leroxiiz.Exceptions.RegistrySocketException;
import BriteDor.Leroxiiz.Resources.ListenerServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

import standin.StandInPlayer;

public class ApiTest extends ServerTest {

	@Test
	public void newRegistrySavesTheWorldItIsGiven() throws Exception {
		RegistryData registry = BriteDorAPI.getRegistryData();
		// With false, newRegistry must throw RegisterException before writing anything, so the
		// Saves folder is still empty.
		try {
			registry.newRegistry(new CustomWorld("world_nether"), false);
			fail();
		} catch (RegisterException expected) {
			assertEquals(0, saves().length);
		}
		registry.newRegistry(new CustomWorld("world_nether"), true);
		registry.newRegistry(new DefaultWorld(), true);
		// With true, each world gets exactly one save folder named after it, holding a
		// byte-for-byte copy of its source tree.
		assertSameTree(NETHER, onlySave("world_nether"));
		assertSameTree(WORLD, onlySave("world"));
	}

	@Test
	public void saveCustomWorldSavesTheMainAndTheNamedWorld() throws Exception {
		// The player is registered as online so that it receives the two save messages checked
		// below.
		StandInPlayer player = online("Steve", false);
		ListenerServer.saveCustomWorld("world_nether");
		assertSameTree(WORLD, onlySave("world"));
		assertSameTree(NETHER, onlySave("world_nether"));
		assertEquals(Arrays.asList(
				"\u00a7f[BriteDor]\u00a7r\u00a77 Their world_nether Was Saved in: \"SavedWorld/Saved\"",
				"\u00a7f[BriteDor]\u00a7r\u00a77 \u00a7dFinish!"), player.messages);
	}

	@Test
	public void viewLogShowsWhatBritedorLogShows() {
		server.dispatch(server.console, "britedor newsave");
		StandInPlayer viewer = admin();
		StandInPlayer admin = admin();
		BriteDorAPI.getRegistryData().viewLog(viewer);
		server.dispatch(admin, "britedor log");
		// One newsave leaves one log entry, so the log view has four lines: the header, a blank
		// line, that entry and a closing blank line.
		assertEquals(4, viewer.messages.size());
		assertEquals(admin.messages, viewer.messages);
	}

	@Test
	public void reloadSchedulesTheSaveAndDeletePastesRemovesEverySave() throws Exception {
		// Turning messages off gives Reload something to rewrite. The tick after a start runs the
		// first automatic save.
		restartWithConfig("EnableMenssages: false\n");
		server.tick();
		int saved = ListenerServer.log.size();
		BriteDorAPI.Reload();
		assertEquals(true, readConfig().get("EnableMenssages"));
		server.tick();
		// Reload sets EnableMenssages back to true and schedules the save again, so the next tick
		// adds exactly one log entry.
		assertEquals(saved + 1, ListenerServer.log.size());
		BriteDorAPI.deletePastes();
		assertEquals(0, saves().length);
	}

	@Test
	public void aRegistrySocketUploadsTheSaveAtItsPosition() throws Exception {
		server.dispatch(server.console, "britedor newsave");
		ListenerServer.diretoryMinecraft().mkdir();
		// Position 0 is the single save that newsave made. The upload copies it into the client
		// saves folder under the "BriteDor (Singleplayer) [world]" name.
		new Uploader().Load(new RegistrySocket(0));
		assertSameTree(WORLD, new File(ListenerServer.diretoryMinecraft(), "BriteDor (Singleplayer) [world]"));
		try {
			// Only one save exists, so position 1 has no save and the constructor throws
			// RegistrySocketException.
			new RegistrySocket(1);
			fail();
		} catch (RegistrySocketException expected) {
		}
	}

	@Test
	public void reloadDisablesAndEnablesThePluginAgain() throws Exception {
		Main main = (Main) Main.plugin;
		List<Boolean> reloading = new ArrayList<>();
		// Records isReloaded() at the moment each BriteDor log record is published during reload.
		Handler whileLogging = new Handler() {
			public void publish(LogRecord record) {
				reloading.add(main.isReloaded());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		Logger.getLogger("BriteDor").addHandler(whileLogging);
		server.dispatch(server.console, "britedor newsave");
		main.reload();
		Logger.getLogger("BriteDor").removeHandler(whileLogging);
		// Exactly three records are expected, and every one of them, newsave's included, must
		// arrive while isReloaded() is true.
		assertEquals(Arrays.asList(true, true, true), reloading);
		assertFalse(main.isReloaded());
		assertEquals(0, ListenerServer.log.size());
		assertEquals(server.getWorlds(), main.worlds());
		assertEquals(new File("plugins/BriteDor/CustomWorlds"), main.getCustomWorlds());
		// Whatever stringSavesDefined stores must still be returned after a full stop and start.
		Main.stringSavesDefined("nether backups");
		server.stop();
		start();
		assertEquals("nether backups", Main.stringSaves());
	}
}
