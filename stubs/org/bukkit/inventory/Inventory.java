package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * Stand-in for Bukkit's Inventory: a titled row of slots.
 */
public interface Inventory {

    InventoryType getType();

    String getName();

    void setItem(int slot, ItemStack item);
}
