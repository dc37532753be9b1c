package org.bukkit.craftbukkit.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for CraftBukkit's inventory: a titled menu of its type's size. Its text gives the
 * title and, for each slot, the item's material, amount, data value and name.
 */
public class StandInInventory implements Inventory {
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;

    public StandInInventory(InventoryType type, String title) {
        this.type = type;
        this.title = title;
        this.items = new ItemStack[type.getDefaultSize()];
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("\"" + title + "\"");
        for (ItemStack item : items) {
            text.append(" | ");
            text.append(item == null ? "empty" : item.getType() + " x" + item.getAmount() + " data " + item.getDurability()
                    + " \"" + item.getItemMeta().getDisplayName() + "\"");
        }
        return text.toString();
    }
}
