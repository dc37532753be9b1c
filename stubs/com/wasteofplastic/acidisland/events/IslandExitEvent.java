package com.wasteofplastic.acidisland.events;

import com.wasteofplastic.acidisland.Island;

import java.util.UUID;

/**
 * Stand-in for AcidIsland's IslandExitEvent.
 */
public class IslandExitEvent extends AcidIslandEvent {

    public IslandExitEvent(UUID player, Island island) {
        super(player, island);
    }
}
