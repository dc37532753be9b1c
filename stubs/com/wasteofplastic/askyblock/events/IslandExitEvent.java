package com.wasteofplastic.askyblock.events;

import com.wasteofplastic.askyblock.Island;

import java.util.UUID;

/**
 * Stand-in for ASkyBlock's IslandExitEvent.
 */
public class IslandExitEvent extends ASkyBlockEvent {

    public IslandExitEvent(UUID player, Island island) {
        super(player, island);
    }
}
