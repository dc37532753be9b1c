package com.wasteofplastic.acidisland.events;

import com.wasteofplastic.acidisland.Island;

import java.util.UUID;

/**
 * Stand-in for AcidIsland's IslandJoinEvent.
 */
public class IslandJoinEvent extends AcidIslandEvent {

    public IslandJoinEvent(UUID player, Island island) {
        super(player, island);
    }
}
