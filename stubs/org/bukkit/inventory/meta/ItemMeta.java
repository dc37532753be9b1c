package org.bukkit.inventory.meta;

/**
 * Stand-in for Bukkit's ItemMeta: an item's display name.
 */
public interface ItemMeta {

    String getDisplayName();

    void setDisplayName(String name);
}
