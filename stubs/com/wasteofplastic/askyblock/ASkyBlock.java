package com.wasteofplastic.askyblock;

import com.wasteofplastic.askyblock.events.IslandEnterEvent;
import com.wasteofplastic.askyblock.events.IslandExitEvent;
import com.wasteofplastic.askyblock.events.IslandJoinEvent;
import com.wasteofplastic.askyblock.events.IslandLeaveEvent;
import com.wasteofplastic.askyblock.events.IslandResetEvent;

import host.SkyblockPlugin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Stand-in for the ASkyBlock plug-in: islands in the world "askyblock", its nether
 * "askyblock_nether".
 */
public class ASkyBlock extends SkyblockPlugin<Island> {

    public ASkyBlock() {
        super("askyblock");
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
