package world.bentobox.bentobox.managers;

import org.bukkit.Location;

import world.bentobox.bentobox.BentoBox;

/**
 * Stand-in for BentoBox's IslandWorldManager.
 */
public class IslandWorldManager {
    private final BentoBox plugin;

    public IslandWorldManager(BentoBox plugin) {
        this.plugin = plugin;
    }

    /**
     * One world only; BentoBox allows several.
     */
    public boolean inWorld(Location location) {
        return location.getWorld() == plugin.getWorld();
    }
}
