package org.bukkit;

/**
 * Stand-in for Bukkit's World: a name, nothing of a world's blocks.
 */
public interface World {

    String getName();
}
