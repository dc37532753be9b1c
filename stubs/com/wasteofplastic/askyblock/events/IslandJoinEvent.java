package com.wasteofplastic.askyblock.events;

import com.wasteofplastic.askyblock.Island;

import java.util.UUID;

/**
 * Stand-in for ASkyBlock's IslandJoinEvent.
 */
public class IslandJoinEvent extends ASkyBlockEvent {

    public IslandJoinEvent(UUID player, Island island) {
        super(player, island);
    }
}
