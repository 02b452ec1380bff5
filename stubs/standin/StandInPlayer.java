// Stand-in for a player of the game (see README): a name, op or not, only the permissions given
// to it, and the messages it was sent.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;

public class StandInPlayer implements Player {

	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final boolean op;
	private final List<String> permissions;

	public StandInPlayer(String name, boolean op, String... permissions) {
		this.name = name;
		this.op = op;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Op status is ignored, unlike Bukkit, where ops hold op-default permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}
}
