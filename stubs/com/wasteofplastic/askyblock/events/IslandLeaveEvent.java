package com.wasteofplastic.askyblock.events;

import com.wasteofplastic.askyblock.Island;

import java.util.UUID;

/**
 * Stand-in for ASkyBlock's IslandLeaveEvent.
 */
public class IslandLeaveEvent extends ASkyBlockEvent {

    public IslandLeaveEvent(UUID player, Island island) {
        super(player, island);
    }
}
