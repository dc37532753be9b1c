package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's InventoryHolder: the owner of a menu.
 */
public interface InventoryHolder {
}
