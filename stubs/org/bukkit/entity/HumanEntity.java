package org.bukkit.entity;

import org.bukkit.inventory.InventoryHolder;

/**
 * Stand-in for Bukkit's HumanEntity: the one who clicks in a menu.
 */
public interface HumanEntity extends InventoryHolder {
}
