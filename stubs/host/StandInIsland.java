package host;

import java.util.UUID;

import org.bukkit.Location;

/**
 * Shared base of the skyblock stand-ins' islands: a square of the given size (its side in blocks)
 * centred on its centre, in its world, owned by one player. The island's space and its protected
 * area are that same square.
 */
public abstract class StandInIsland {
    private final Location center;
    private final int size;
    private final UUID owner;

    protected StandInIsland(Location center, int size, UUID owner) {
        this.center = center;
        this.size = size;
        this.owner = owner;
    }

    public Location getCenter() {
        return center;
    }

    protected int size() {
        return size;
    }

    public UUID getOwner() {
        return owner;
    }

    public boolean contains(Location location) {
        return location.getWorld() == center.getWorld()
                && Math.abs(location.getBlockX() - center.getBlockX()) <= size / 2
                && Math.abs(location.getBlockZ() - center.getBlockZ()) <= size / 2;
    }
}
