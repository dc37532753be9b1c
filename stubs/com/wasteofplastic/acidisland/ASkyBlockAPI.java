package com.wasteofplastic.acidisland;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Stand-in for AcidIsland's API, answering from the running stand-in plug-in's islands.
 */
public class ASkyBlockAPI {
    private final AcidIsland plugin = (AcidIsland) Bukkit.getPluginManager().getPlugin("AcidIsland");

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
