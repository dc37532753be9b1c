/*
 * Answers questions about the four skyblock plugins the rest of the plugin supports: whether each
 * is enabled, and whether a player is in its world, on an island or in its nether. isInWorld uses
 * the same priority as Main.onEnable: ASkyBlock, then AcidIsland, then BentoBox, then uSkyBlock.
 * For uSkyBlock, the world name and protection range come from that plugin's own config file
 * rather than its API. The island box is checked by a private helper. is1_13 reads the server
 * version through the running Main instance.
 */
package me.synoto.islandborder;

import me.synoto.islandborder.PluginFiles.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import us.talabrek.ultimateskyblock.api.uSkyBlockAPI;

import world.bentobox.bentobox.BentoBox;

public class Methods {
    /**
     * Reads plugins/uSkyBlock's config through FileManager; both uSkyBlock lookups below read from
     * it on each call.
     */
    private FileManager uSkyBlockConfig = new FileManager("config", "plugins/uSkyBlock");

    public boolean isBentoBoxEnabled() {
        return Bukkit.getServer().getPluginManager().isPluginEnabled("BentoBox");
    }

    public boolean isASkyBlockEnabled() {
        return Bukkit.getServer().getPluginManager().isPluginEnabled("ASkyBlock");
    }

    public boolean isAcidIslandEnabled() {
        return Bukkit.getServer().getPluginManager().isPluginEnabled("AcidIsland");
    }

    public boolean isUSkyBlockEnabled() {
        return Bukkit.getServer().getPluginManager().isPluginEnabled("uSkyBlock");
    }

    public boolean isOnASkyBlockWorld(Player p) {
        return com.wasteofplastic.askyblock.ASkyBlockAPI.getInstance().playerIsOnIsland(p);
    }

    public boolean isOnBentoBoxWorld(Player p) {
        return BentoBox.getInstance().getIWM().inWorld(p.getLocation());
    }

    public boolean isOnAcidIslandWorld(Player p) {
        return com.wasteofplastic.acidisland.ASkyBlockAPI.getInstance().playerIsOnIsland(p);
    }

    public boolean isOnUSkyBlockWorld(Player p) {
        // The world name is compared exactly, including case, with options.general.worldName.
        return p.getLocation().getWorld().getName().equals(uSkyBlockConfig.getYml().getString("options.general.worldName"));
    }

    public int getUSkyBlockIslandRadius() {
        // Bukkit's getInt gives 0 when the key is missing.
        return uSkyBlockConfig.getYml().getInt("options.island.protectionRange");
    }

    public boolean isOnUSkyBlockIsland(Player p) {
        // Casts the installed uSkyBlock plugin to its API type to fetch the player's island
        // location.
        uSkyBlockAPI uSkyBlock = (uSkyBlockAPI) Bukkit.getPluginManager().getPlugin("uSkyBlock");
        Location islandLocation = uSkyBlock.getIslandInfo(p).getIslandLocation();

        // The box reaches half the protection range on each side, with integer division. For
        // example, an island at x=100, z=-50 with range 128 gives x 36 to 164, z -114 to 14, and y
        // 0 to 256. A range of 129 also gives 64 each side.
        Location pos1 = new Location(islandLocation.getWorld(), islandLocation.getBlockX() + getUSkyBlockIslandRadius() / 2, 256.0D, islandLocation.getBlockZ() + getUSkyBlockIslandRadius() / 2);
        Location pos2 = new Location(islandLocation.getWorld(), islandLocation.getBlockX() - getUSkyBlockIslandRadius() / 2, 0.0D, islandLocation.getBlockZ() - getUSkyBlockIslandRadius() / 2);

        return isOnUSkyBlockIsland(p.getLocation(), pos1, pos2);
    }

    public boolean isOnBentoBoxIsland(Player p) {
        return BentoBox.getInstance().getIslands().locationIsOnIsland(p, p.getLocation());
    }

    /**
     * Returns false when none of the four plugins is enabled.
     */
    public boolean isInWorld(Player p) {
        if (isASkyBlockEnabled()) {
            return isOnASkyBlockWorld(p);
        } else if (isAcidIslandEnabled()) {
            return isOnAcidIslandWorld(p);
        } else if (isBentoBoxEnabled()) {
            return isOnBentoBoxWorld(p);
        } else if (isUSkyBlockEnabled()) {
            return isOnUSkyBlockWorld(p);
        } else return false;
    }

    /**
     * Sorting each axis with min and max lets the corners be passed in either order; all bounds
     * are inclusive.
     */
    private boolean isOnUSkyBlockIsland(Location loc, Location pos1, Location pos2) {
        int minx = Math.min(pos1.getBlockX(), pos2.getBlockX());
        int miny = Math.min(pos1.getBlockY(), pos2.getBlockY());
        int minz = Math.min(pos1.getBlockZ(), pos2.getBlockZ());
        int maxx = Math.max(pos1.getBlockX(), pos2.getBlockX());
        int maxy = Math.max(pos1.getBlockY(), pos2.getBlockY());
        int maxz = Math.max(pos1.getBlockZ(), pos2.getBlockZ());

        if (loc == null) {
            return false;
        } else if (!loc.getWorld().equals(pos1.getWorld()) || !pos1.getWorld().equals(pos2.getWorld())) {
            return false;
        } else if (minx <= loc.getBlockX() && maxx >= loc.getBlockX() && minz <= loc.getBlockZ() && maxz >= loc.getBlockZ()) {
            return miny <= loc.getBlockY() && maxy >= loc.getBlockY();
        } else {
            return false;
        }
    }

    /**
     * Only ASkyBlock and AcidIsland are checked. With BentoBox or uSkyBlock, or with no nether
     * world configured, the result is false.
     */
    public boolean isInNether(Player p) {
        if (isASkyBlockEnabled()) {
            if (com.wasteofplastic.askyblock.ASkyBlockAPI.getInstance().getNetherWorld() != null) {
                return p.getWorld().getName().equals(com.wasteofplastic.askyblock.ASkyBlockAPI.getInstance().getNetherWorld().getName());
            }
        } else if (isAcidIslandEnabled()) {
            if (com.wasteofplastic.acidisland.ASkyBlockAPI.getInstance().getNetherWorld() != null) {
                return p.getWorld().getName().equals(com.wasteofplastic.acidisland.ASkyBlockAPI.getInstance().getNetherWorld().getName());
            }
        }

        return false;
    }

    public boolean is1_13() {
        // The contains test matches both v1_13_R1 and v1_13_R2.
        return JavaPlugin.getPlugin(Main.class).getVersion().contains("v1_13");
    }
}
