/*
 * Tests for the helper classes: the graphics inventory and how it is filled, Custom's mapping from
 * event classes to names, and the coordinate and area arithmetic of Transforms.
 */
package BriteDor.Leroxiiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import BriteDor.Leroxiiz.CustominizerEvents.Custom;
import BriteDor.Leroxiiz.Inventory.InventoryAPI;
import BriteDor.Leroxiiz.Resources.ListenerServer;
import BriteDor.Leroxiiz.Resources.Setter;
import BriteDor.Leroxiiz.Resources.Transforms;

import java.util.Collections;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

public class HelpersTest extends ServerTest {

	@Test
	public void theGraphicsInventoryShowsBothPanesAfterATick() {
		Inventory graphics = InventoryAPI.graphics(online("Steve", true));
		assertEquals(54, graphics.getSize());
		assertEquals("Graphic's", graphics.getTitle());
		// viewGraphic fills the inventory only once the server ticks, so slot 20 is still empty
		// before the tick.
		ListenerServer.viewGraphic(graphics);
		assertNull(graphics.getItem(20));
		server.tick();
		ItemMeta automatics = graphics.getItem(20).getItemMeta();
		assertEquals("\u00a7cAutomatic's", automatics.getDisplayName());
		// Each pane's lore is its counter plus 0.25, in green, followed by a grey "%".
		assertEquals(Collections.singletonList("\u00a7a" + (ListenerServer.automaticsCounter + 0.25) + "\u00a77%"),
				automatics.getLore());
		ItemMeta commands = graphics.getItem(24).getItemMeta();
		assertEquals("\u00a7cCommand's", commands.getDisplayName());
		assertEquals(Collections.singletonList("\u00a7a" + (ListenerServer.commandsCounter + 0.25) + "\u00a77%"),
				commands.getLore());
	}

	@Test
	public void customNamesThePlayerEvents() {
		// Each known event class maps to its simple name with a lower-case first letter plus
		// "();". Player maps to "player();" and an unlisted class maps to null.
		assertEquals("playerJoinEvent();", Custom.getPlayerEvent(PlayerJoinEvent.class));
		assertEquals("playerQuitEvent();", Custom.getPlayerEvent(PlayerQuitEvent.class));
		assertEquals("playerDeathEvent();", Custom.getPlayerEvent(PlayerDeathEvent.class));
		assertEquals("player();", Custom.getPlayerEvent(Player.class));
		assertNull(Custom.getPlayerEvent(String.class));
	}

	@Test
	public void transformsStayWithinHalfAndGenArea() {
		Transforms transforms = new Transforms(9, 2, 1);
		// The coordinates are random, so 50 draws are checked. For the arguments 9, 20 and 3, each
		// coordinate stays between 0 and half its argument under integer division (4, 10 and 1).
		for (int i = 0; i < 50; i++) {
			int[] coords = transforms.randomCoords(9, 20, 3);
			assertTrue(coords[0] >= 0 && coords[0] <= 4);
			assertTrue(coords[1] >= 0 && coords[1] <= 10);
			assertTrue(coords[2] >= 0 && coords[2] <= 1);
		}
		// Settings below 500000 give point0 = point1 = 0, so result is 500000 on each pass:
		// below 500000 * y but not below 500000 * z, so re = (0 + z) % z = 0, and 0 - 9 / 1 / 2 = -4.
		assertEquals(-4, transforms.genArea(new Setter(3, 4)));
		// With z = 2, 500000 is below 500000 * z too: the zero point0 gives a quotient of 0,
		// so re = (0 - 500000) % 2 = 0, and 0 - 9 / 2 / 2 = -2.
		assertEquals(-2, new Transforms(9, 2, 2).genArea(new Setter(3, 4)));
	}
}
