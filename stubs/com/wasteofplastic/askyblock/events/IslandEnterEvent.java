package com.wasteofplastic.askyblock.events;

import com.wasteofplastic.askyblock.Island;

import java.util.UUID;

/**
 * Stand-in for ASkyBlock's IslandEnterEvent.
 */
public class IslandEnterEvent extends ASkyBlockEvent {

    public IslandEnterEvent(UUID player, Island island) {
        super(player, island);
    }
}
