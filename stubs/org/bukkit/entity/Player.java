package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for Bukkit's Player: the members that the plug-in and the other stand-ins call.
 */
public interface Player extends HumanEntity, CommandSender {

    UUID getUniqueId();

    Location getLocation();

    World getWorld();

    boolean isOnline();

    void openInventory(Inventory inventory);
}
