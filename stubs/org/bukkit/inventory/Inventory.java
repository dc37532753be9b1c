package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * Stand-in for Bukkit's Inventory: a titled row of slots.
 */
public interface Inventory {

    int getSize();

    InventoryType getType();

    String getName();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack item);
}
