/*
 * Mirrors the ASkyBlock listener for AcidIsland, whose API uses the same class names in a separate
 * package. Entering or joining an island schedules updateBorderAI on the shared Cache half a
 * second later, and leaving, resetting or exiting removes the border. An update needs the player
 * to be online, on an island according to AcidIsland's API, and to have the profile value "true".
 */
package me.synoto.islandborder.PluginBorder.Listener;

import com.wasteofplastic.acidisland.ASkyBlockAPI;
import com.wasteofplastic.acidisland.events.IslandEnterEvent;
import com.wasteofplastic.acidisland.events.IslandExitEvent;
import com.wasteofplastic.acidisland.events.IslandJoinEvent;
import com.wasteofplastic.acidisland.events.IslandLeaveEvent;
import com.wasteofplastic.acidisland.events.IslandResetEvent;

import me.synoto.islandborder.Main;
import me.synoto.islandborder.Methods;
import me.synoto.islandborder.PluginBorder.Cache;
import me.synoto.islandborder.PluginFiles.Profile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class ListenerAcidIsland implements Listener {

    private Methods methods = new Methods();
    private Profile profile = new Profile();

    @EventHandler
    private void onIslandEnter(IslandEnterEvent e) {
        Player p = Bukkit.getPlayer(e.getPlayer());
        if (p != null && p.isOnline()) {
            // This is a 10-tick delay, so the island check and the profile lookup run at that
            // later moment and not when the event fired.
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (ASkyBlockAPI.getInstance().playerIsOnIsland(p)) {
                        // The toggle is compared as text; only the exact string "true" written by
                        // Profile.setTrue passes.
                        if (profile.getValue(p).equals("true")) {
                            Cache.getInstance().updateBorderAI(e.getIsland(), p);
                        }
                    }
                }
            }.runTaskLater(JavaPlugin.getPlugin(Main.class), 10);
        }
    }

    @EventHandler
    private void onPlayerJoin(IslandJoinEvent e) {
        Player p = Bukkit.getPlayer(e.getPlayer());
        if (p != null && p.isOnline()) {
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (ASkyBlockAPI.getInstance().playerIsOnIsland(p)) {
                        if (profile.getValue(p).equals("true")) {
                            Cache.getInstance().updateBorderAI(e.getIsland(), p);
                        }
                    }
                }
            }.runTaskLater(JavaPlugin.getPlugin(Main.class), 10);
        }
    }

    @EventHandler
    private void onPlayerLeave(IslandLeaveEvent e) {
        // Leaving clears the border at once, with no world check, unlike the reset handler below.
        Cache.getInstance().removeBorder(Bukkit.getPlayer(e.getPlayer()));
    }

    @EventHandler
    private void onIslandReset(IslandResetEvent e) {
        Player p = Bukkit.getPlayer(e.getPlayer().getUniqueId());
        // A reset clears the border only while methods.isOnAcidIslandWorld returns true for the
        // player.
        if (methods.isOnAcidIslandWorld(p)) {
            Cache.getInstance().removeBorder(p);
        }
    }

    @EventHandler
    private void onPlayerExit(IslandExitEvent e) {
        Cache.getInstance().removeBorder(Bukkit.getPlayer(e.getPlayer()));
    }
}
