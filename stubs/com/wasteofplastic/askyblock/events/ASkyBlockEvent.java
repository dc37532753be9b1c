package com.wasteofplastic.askyblock.events;

import com.wasteofplastic.askyblock.Island;

import java.util.UUID;

import org.bukkit.event.Event;

/**
 * Stand-in for ASkyBlock's island event base: the player's id and the island.
 */
public abstract class ASkyBlockEvent extends Event {
    private final UUID player;
    private final Island island;

    protected ASkyBlockEvent(UUID player, Island island) {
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
