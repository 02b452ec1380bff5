package BriteDor.Leroxiiz.Inventory;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryAPI {
	
	/**
	 * Creates the inventory used to edit the Graphic's environment.
	 * 
	 * @param player Who is the player
	 * @return Inventory with the title of Graphic's
	 */
	public static Inventory graphics(Player player) {
		// 54 slots is six rows of nine, the largest chest size; the player is the inventory
		// holder.
		return Bukkit.getServer().createInventory(player, 54, ("Graphic's"));
	}

}
