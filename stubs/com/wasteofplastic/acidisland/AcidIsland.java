package com.wasteofplastic.acidisland;

import com.wasteofplastic.acidisland.events.IslandEnterEvent;
import com.wasteofplastic.acidisland.events.IslandExitEvent;
import com.wasteofplastic.acidisland.events.IslandJoinEvent;
import com.wasteofplastic.acidisland.events.IslandLeaveEvent;
import com.wasteofplastic.acidisland.events.IslandResetEvent;

import host.SkyblockPlugin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Stand-in for the AcidIsland plug-in: islands in the world "acidisland", its nether
 * "acidisland_nether".
 */
public class AcidIsland extends SkyblockPlugin<Island> {

    public AcidIsland() {
        super("acidisland");
    }

    @Override
    protected Island newIsland(Location center, int size, UUID owner) {
        return new Island(center, size, owner);
    }

    @Override
    protected Event newEvent(String name, Player player, Island island) {
        switch (name) {
            case "enter":
                return new IslandEnterEvent(player.getUniqueId(), island);
            case "exit":
                return new IslandExitEvent(player.getUniqueId(), island);
            case "join":
                return new IslandJoinEvent(player.getUniqueId(), island);
            case "leave":
                return new IslandLeaveEvent(player.getUniqueId(), island);
            case "reset":
                return new IslandResetEvent(player);
            default:
                return null;
        }
    }
}
