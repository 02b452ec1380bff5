package BriteDor.Leroxiiz.CustominizerEvents;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Maps a Bukkit event class or Player to a fixed string naming a call, comparing class identity
 * with ==, so a subclass matches none of the branches.
 */
public class Custom {

	public static String getPlayerEvent(Class<?> event) {
		if (event == PlayerJoinEvent.class) {
			return "playerJoinEvent();";
		} else if (event == PlayerQuitEvent.class) {
			return "playerQuitEvent();";
		} else if (event == PlayerDeathEvent.class) {
			return "playerDeathEvent();";
		} else if (event == Player.class) {
			return "player();";
		}
		// Any other class, including null, reaches this return.
		return null;
	}
}
