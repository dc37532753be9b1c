/*
 * Keeps each player's island border in step with ASkyBlock island events. Entering or joining an
 * island schedules a border update through the shared Cache, while leaving, resetting or exiting
 * an island removes the border. An update happens only when the player is online, is on an island
 * according to the ASkyBlock API, and has the stored profile value "true". Two handlers receive
 * IslandJoinEvent: one runs its checks after a delay and the other runs them at once.
 */
package me.synoto.islandborder.PluginBorder.Listener;

import com.wasteofplastic.askyblock.ASkyBlockAPI;
import com.wasteofplastic.askyblock.events.IslandEnterEvent;
import com.wasteofplastic.askyblock.events.IslandExitEvent;
import com.wasteofplastic.askyblock.events.IslandJoinEvent;
import com.wasteofplastic.askyblock.events.IslandLeaveEvent;
import com.wasteofplastic.askyblock.events.IslandResetEvent;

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

public class ListenerASkyBlock implements Listener {

    /**
     * Both helpers belong to this listener instance. profile reads the per-player toggle from
     * whichever database Profile's constructor picked.
     */
    private Methods methods = new Methods();
    private Profile profile = new Profile();

    @EventHandler
    private void onPlayerEnter(IslandEnterEvent e) {
        Player p = Bukkit.getPlayer(e.getPlayer());
        if (p != null && p.isOnline()) {
            // The check and the update run 10 server ticks later, which is half a second at the
            // normal 20 ticks per second. They therefore see the player's state at that later
            // moment rather than when the event fired.
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (ASkyBlockAPI.getInstance().playerIsOnIsland(p)) {
                        // Profile stores the toggle as the string "true" or "false", so a player
                        // who switched the border off gets no update here.
                        if (profile.getValue(p).equals("true")) {
                            Cache.getInstance().updateBorderIS(e.getIsland(), p);
                        }
                    }
                }
            }.runTaskLater(JavaPlugin.getPlugin(Main.class), 10);
        }
    }

    @EventHandler
    private void onIslandJoin(IslandJoinEvent e) {
        Player p = Bukkit.getPlayer(e.getPlayer());
        if (p != null && p.isOnline()) {
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (ASkyBlockAPI.getInstance().playerIsOnIsland(p)) {
                        if (profile.getValue(p).equals("true")) {
                            Cache.getInstance().updateBorderIS(e.getIsland(), p);
                        }
                    }
                }
            }.runTaskLater(JavaPlugin.getPlugin(Main.class), 10);
        }
    }

    /**
     * Receives the same IslandJoinEvent type as onIslandJoin, but runs the checks immediately with
     * no delay.
     */
    @EventHandler
    private void onIslandCreate(IslandJoinEvent e) {
        Player p = Bukkit.getPlayer(e.getPlayer());
        if (p != null && p.isOnline()) {
            if (ASkyBlockAPI.getInstance().playerIsOnIsland(p)) {
                if (profile.getValue(p).equals("true")) {
                    Cache.getInstance().updateBorderIS(e.getIsland(), p);
                }
            }
        }
    }

    @EventHandler
    private void onPlayerLeave(IslandLeaveEvent e) {
        Player p = Bukkit.getPlayer(e.getPlayer());
        // The border is cleared only while methods.isOnASkyBlockWorld returns true for the player.
        if (methods.isOnASkyBlockWorld(p)) {
            Cache.getInstance().removeBorder(p);
        }
    }

    @EventHandler
    private void onIslandReset(IslandResetEvent e) {
        Player p = Bukkit.getPlayer(e.getPlayer().getUniqueId());
        if (methods.isOnASkyBlockWorld(p)) {
            Cache.getInstance().removeBorder(p);
        }
    }

    @EventHandler
    private void onPlayerExit(IslandExitEvent e) {
        // Exiting an island clears the border with no world check and no online check.
        Cache.getInstance().removeBorder(Bukkit.getPlayer(e.getPlayer()));
    }
}
