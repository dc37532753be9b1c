package us.talabrek.ultimateskyblock.api;

import org.bukkit.Location;

/**
 * Stand-in for uSkyBlock's IslandInfo.
 */
public interface IslandInfo {

    Location getIslandLocation();
}
