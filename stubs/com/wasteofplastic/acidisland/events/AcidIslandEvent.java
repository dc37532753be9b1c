package com.wasteofplastic.acidisland.events;

import com.wasteofplastic.acidisland.Island;

import java.util.UUID;

import org.bukkit.event.Event;

/**
 * Stand-in for AcidIsland's island event base: the player's id and the island.
 */
public abstract class AcidIslandEvent extends Event {
    private final UUID player;
    private final Island island;

    protected AcidIslandEvent(UUID player, Island island) {
        this.player = player;
        this.island = island;
    }

    public UUID getPlayer() {
        return player;
    }

    public Island getIsland() {
        return island;
    }
}
