package org.bukkit.event.inventory;

/**
 * Stand-in for Bukkit's InventoryType: the menu type that the plug-in opens.
 */
public enum InventoryType {
    HOPPER(5);

    private final int size;

    InventoryType(int size) {
        this.size = size;
    }

    public int getDefaultSize() {
        return size;
    }
}
