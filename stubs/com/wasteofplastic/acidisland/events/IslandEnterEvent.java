package com.wasteofplastic.acidisland.events;

import com.wasteofplastic.acidisland.Island;

import java.util.UUID;

/**
 * Stand-in for AcidIsland's IslandEnterEvent.
 */
public class IslandEnterEvent extends AcidIslandEvent {

    public IslandEnterEvent(UUID player, Island island) {
        super(player, island);
    }
}
