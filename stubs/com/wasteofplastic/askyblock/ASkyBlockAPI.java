package com.wasteofplastic.askyblock;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Stand-in for ASkyBlock's API, answering from the running stand-in plug-in's islands.
 */
public class ASkyBlockAPI {
    private final ASkyBlock plugin = (ASkyBlock) Bukkit.getPluginManager().getPlugin("ASkyBlock");

    public static ASkyBlockAPI getInstance() {
        return new ASkyBlockAPI();
    }

    /**
     * Whether the player stands on the island they own.
     */
    public boolean playerIsOnIsland(Player player) {
        return plugin.onOwnIsland(player);
    }

    public Island getIslandAt(Location location) {
        return plugin.islandAt(location);
    }

    public World getNetherWorld() {
        return Bukkit.getServer().getWorld(plugin.getWorld().getName() + "_nether");
    }
}
