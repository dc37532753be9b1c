package world.bentobox.bentobox.database.objects;

import host.StandInIsland;

import java.util.UUID;

import org.bukkit.Location;

/**
 * Stand-in for BentoBox's Island.
 */
public class Island extends StandInIsland {

    public Island(Location center, int size, UUID owner) {
        super(center, size, owner);
    }

    public boolean inIslandSpace(Location location) {
        return contains(location);
    }

    public int getProtectionRange() {
        return size();
    }
}
