package com.wasteofplastic.acidisland.events;

import com.wasteofplastic.acidisland.Island;

import java.util.UUID;

/**
 * Stand-in for AcidIsland's IslandLeaveEvent.
 */
public class IslandLeaveEvent extends AcidIslandEvent {

    public IslandLeaveEvent(UUID player, Island island) {
        super(player, island);
    }
}
