package us.talabrek.ultimateskyblock.api;

import org.bukkit.entity.Player;

/**
 * Stand-in for uSkyBlock's API, which its plug-in object implements.
 */
public interface uSkyBlockAPI {

    IslandInfo getIslandInfo(Player player);
}
