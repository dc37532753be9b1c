package com.wasteofplastic.acidisland.events;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Stand-in for AcidIsland's IslandResetEvent: the player whose island is reset.
 */
public class IslandResetEvent extends PlayerEvent {

    public IslandResetEvent(Player player) {
        super(player);
    }
}
