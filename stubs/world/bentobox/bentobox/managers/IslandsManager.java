package world.bentobox.bentobox.managers;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

import world.bentobox.bentobox.BentoBox;
import world.bentobox.bentobox.database.objects.Island;

/**
 * Stand-in for BentoBox's IslandsManager.
 */
public class IslandsManager {
    private final BentoBox plugin;

    public IslandsManager(BentoBox plugin) {
        this.plugin = plugin;
    }

    /**
     * Whether the location is on the island that the player owns.
     */
    public boolean locationIsOnIsland(Player player, Location location) {
        Island island = plugin.islandOf(player.getUniqueId());
        return island != null && island.contains(location);
    }

    /**
     * The player's island in that world, or null.
     */
    public Island getIsland(World world, UUID player) {
        return world == plugin.getWorld() ? plugin.islandOf(player) : null;
    }
}
