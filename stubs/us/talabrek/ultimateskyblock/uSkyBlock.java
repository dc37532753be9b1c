package us.talabrek.ultimateskyblock;

import host.SkyblockPlugin;
import host.StandInIsland;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

import us.talabrek.ultimateskyblock.api.IslandInfo;
import us.talabrek.ultimateskyblock.api.uSkyBlockAPI;

/**
 * Stand-in for the uSkyBlock plug-in: at enable, plugins/uSkyBlock/config.yml gets the world name
 * "uskyblock" and protection range 128 where it lacks them, and its islands are in the world it
 * names. It fires no events.
 */
public class uSkyBlock extends SkyblockPlugin<uSkyBlock.Island> implements uSkyBlockAPI {

    public uSkyBlock() {
        super(null);
    }

    @Override
    public void onEnable() {
        File file = new File("plugins/uSkyBlock", "config.yml");
        file.getParentFile().mkdirs();
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        config.addDefault("options.general.worldName", "uskyblock");
        config.addDefault("options.island.protectionRange", 128);
        config.options().copyDefaults(true);
        try {
            config.save(file);
        } catch (IOException e) {
            getLogger().severe("Cannot save " + file + ": " + e);
        }
        worldName = config.getString("options.general.worldName");
    }

    /**
     * The player's own island, or null.
     */
    @Override
    public IslandInfo getIslandInfo(Player player) {
        return islandOf(player.getUniqueId());
    }

    @Override
    protected Island newIsland(Location center, int size, UUID owner) {
        return new Island(center, size, owner);
    }

    @Override
    protected Event newEvent(String name, Player player, Island island) {
        return null;
    }

    static class Island extends StandInIsland implements IslandInfo {
        Island(Location center, int size, UUID owner) {
            super(center, size, owner);
        }

        @Override
        public Location getIslandLocation() {
            return getCenter();
        }
    }
}
