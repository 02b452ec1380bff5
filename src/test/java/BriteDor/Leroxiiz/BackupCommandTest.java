/*
 * Tests for the britedor subcommands. They are dispatched through the server either from the
 * console or from players with chosen permissions. The tests also cover the automatic save
 * schedule and the effect of the config on messages.
 */
package BriteDor.Leroxiiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import BriteDor.Leroxiiz.Resources.ListenerServer;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import standin.StandInPlayer;

public class BackupCommandTest extends ServerTest {

	private static final List<String> SAVED = Arrays.asList(
			"\u00a7f[BriteDor]\u00a7r\u00a77 Their World Was Saved in: \"SavedWorld/Saved\"",
			"\u00a7f[BriteDor]\u00a7r\u00a77 \u00a7dFinish!");

	@Test
	public void newsaveCopiesTheWorldLogsAndTellsPlayers() throws Exception {
		StandInPlayer player = online("Steve", false);
		server.dispatch(server.console, "britedor newsave");
		assertSameTree(WORLD, onlySave("world"));
		// One newsave adds exactly one log entry.
		assertEquals(1, ListenerServer.log.size());
		assertEquals(SAVED, player.messages);
	}

	@Test
	public void newsaveTellsNobodyWhenMessagesAreOff() throws Exception {
		// With messages off, the world is still saved but no player is told.
		restartWithConfig("EnableMenssages: false\n");
		StandInPlayer player = online("Steve", false);
		server.dispatch(server.console, "britedor newsave");
		assertSameTree(WORLD, onlySave("world"));
		assertEquals(Collections.emptyList(), player.messages);
	}

	@Test
	public void theAutomaticSaveRunsEverySaveTimeMinutes() throws Exception {
		server.tick();
		int first = ListenerServer.log.size();
		assertTrue(first > 0);
		assertSameTree(WORLD, onlySave("world"));
		for (int tick = 2; tick <= 1200; tick++) {
			server.tick();
		}
		assertEquals(first, ListenerServer.log.size());
		server.tick();
		assertTrue(ListenerServer.log.size() > first);
	}

	@Test
	public void deleteRemovesEverySave() {
		server.dispatch(server.console, "britedor newsave");
		StandInPlayer admin = admin();
		server.dispatch(admin, "britedor delete");
		assertEquals(0, saves().length);
		assertEquals(Arrays.asList("All \"Saves\" been deleted"), admin.messages);
	}

	@Test
	public void uploadCopiesTheWorldIntoTheClientSaves() throws Exception {
		File clientSaves = ListenerServer.diretoryMinecraft();
		clientSaves.mkdir();
		StandInPlayer admin = admin();
		server.dispatch(admin, "britedor Upload");
		assertSameTree(WORLD, new File(clientSaves, "BriteDor [world]"));
		assertTrue(admin.messages.contains(
				"\u00a7f[BriteDor]\u00a7r\u00a77 Map Saving in: " + clientSaves.getAbsolutePath()));
	}

	@Test
	public void logListsEverySaveWithItsEntry() throws Exception {
		server.dispatch(server.console, "britedor newsave");
		// Save names carry the time only down to the second. Without this pause, both saves could
		// get the same folder name and the test would not see two saves.
		Thread.sleep(1100);
		server.dispatch(server.console, "britedor newsave");
		StandInPlayer admin = admin();
		server.dispatch(admin, "britedor log");
		String[] saves = ListenerServer.loadSaves().list();
		assertEquals(2, saves.length);
		// The log output is a header and a blank line, then one line per save (its folder name
		// followed by its log entry, by index), then a blank line.
		assertEquals(Arrays.asList("\u00a7dLog's: ", "   ", "\u00a77" + saves[0] + ListenerServer.log.get(0),
				"\u00a77" + saves[1] + ListenerServer.log.get(1), "   "), admin.messages);
	}

	@Test
	public void restartRewritesTheSettingsAndSchedulesTheSaveAgain() throws Exception {
		restartWithConfig("EnableMenssages: false\n");
		server.tick();
		int saved = ListenerServer.log.size();
		// The index of the first message logged by the restart commands, which must be the
		// one-minute schedule announcement.
		int announced = logged.size();
		server.dispatch(admin(), "britedor restart");
		server.dispatch(admin(), "britedor restart");
		assertEquals(true, readConfig().get("EnableMenssages"));
		assertEquals(true, readConfig().get("AutomaticRepeating"));
		assertTrue(logged.get(announced).endsWith("world will be Saved in: 1 Minute']"));
		server.tick();
		// A restart rewrites the settings to true and schedules again, so the next tick adds
		// exactly one save.
		assertEquals(saved + 1, ListenerServer.log.size());
	}

	@Test
	public void mycodeAndNoArgumentShowTheirTexts() {
		StandInPlayer admin = admin();
		server.dispatch(admin, "britedor mycode");
		assertEquals(Arrays.asList("\u00a7f[BriteDor]\u00a7r\u00a77 \u00a77BriteDorAPI.getRegistryData().newRegistry("
				+ "\u00a75new \u00a77CustomWorld(\u00a7cworldName\u00a77),\u00a75true\u00a77);"), admin.messages);
		admin.messages.clear();
		server.dispatch(admin, "britedor");
		// With no argument, the command shows "Invalid Argument." followed by five help lines, the
		// last of them for mycode.
		assertEquals(6, admin.messages.size());
		assertEquals("Invalid Argument.", admin.messages.get(0));
		assertEquals("/britedor mycode - Passe for you code", admin.messages.get(5));
	}

	@Test
	public void aSenderWithoutThePermissionsIsRefused() {
		server.dispatch(server.console, "britedor newsave");
		// Neither op status alone ("guest") nor britedor.command alone ("member") allows delete.
		// Each sender gets only the refusal, and the save survives.
		for (StandInPlayer player : new StandInPlayer[] { new StandInPlayer("guest", true),
				new StandInPlayer("member", false, "britedor.command") }) {
			server.dispatch(player, "britedor delete");
			assertEquals(Arrays.asList("You not Have Permission."), player.messages);
		}
		assertEquals(1, saves().length);
	}

	@Test
	public void stopEmptiesTheLog() {
		server.dispatch(server.console, "britedor newsave");
		server.stop();
		// Stopping the server clears ListenerServer.log.
		assertEquals(0, ListenerServer.log.size());
	}
}
