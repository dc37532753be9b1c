package world.bentobox.bentobox.api.events;

import java.util.UUID;

import org.bukkit.event.Event;

import world.bentobox.bentobox.database.objects.Island;

/**
 * Stand-in for BentoBox's island event base: the island and the player's id.
 */
public abstract class IslandBaseEvent extends Event {
    private final Island island;
    private final UUID playerUUID;

    protected IslandBaseEvent(Island island, UUID playerUUID) {
        this.island = island;
        this.playerUUID = playerUUID;
    }

    public Island getIsland() {
        return island;
    }

    public UUID getPlayerUUID() {
        return playerUUID;
    }
}
