// Stand-in for the Bukkit API type of this name (see README): only the members the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount, short damage) {
	}

	/**
	 * The stored meta itself is returned, where Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
}
