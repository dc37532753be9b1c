package com.wasteofplastic.askyblock;

import host.StandInIsland;

import java.util.UUID;

import org.bukkit.Location;

/**
 * Stand-in for ASkyBlock's Island.
 */
public class Island extends StandInIsland {

    Island(Location center, int size, UUID owner) {
        super(center, size, owner);
    }

    public boolean inIslandSpace(Location location) {
        return contains(location);
    }

    public int getProtectionSize() {
        return size();
    }
}
