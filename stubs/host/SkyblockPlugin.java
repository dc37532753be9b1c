package host;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Shared base of the four skyblock stand-ins: the islands that the example's island line makes in
 * the plug-in's world, the answers computed from them and the players' places, and the island
 * events that the fire line asks for.
 */
public abstract class SkyblockPlugin<I extends StandInIsland> extends JavaPlugin {
    private final List<I> islands = new ArrayList<>();
    protected String worldName;

    protected SkyblockPlugin(String worldName) {
        this.worldName = worldName;
    }

    protected abstract I newIsland(Location center, int size, UUID owner);

    /**
     * The plug-in's event of that name for the player and the island, or null where it has none.
     */
    protected abstract Event newEvent(String name, Player player, I island);

    public World getWorld() {
        return getServer().getWorld(worldName);
    }

    public void makeIsland(Player owner, int x, int z, int size) {
        islands.add(newIsland(new Location(getWorld(), x, 64, z), size, owner.getUniqueId()));
    }

    public I islandAt(Location location) {
        for (I island : islands) {
            if (island.contains(location)) {
                return island;
            }
        }
        return null;
    }

    public I islandOf(UUID owner) {
        for (I island : islands) {
            if (island.getOwner().equals(owner)) {
                return island;
            }
        }
        return null;
    }

    public boolean onOwnIsland(Player player) {
        I island = islandOf(player.getUniqueId());
        return island != null && island.contains(player.getLocation());
    }

    /**
     * The island is the one at the player's place, else the player's own.
     */
    public void fire(String name, Player player) {
        I island = islandAt(player.getLocation());
        Event event = newEvent(name, player, island != null ? island : islandOf(player.getUniqueId()));
        if (event != null) {
            getServer().getPluginManager().callEvent(event);
        }
    }
}
