/*
 * Applies island borders for BentoBox. On island enter or create, after a 10-tick delay, it calls
 * updateBorderBB on the shared Cache if methods.isOnBentoBoxWorld is true and the profile value is
 * "true". Reset and exit remove the border. Unlike the ASkyBlock and AcidIsland listeners, the
 * delayed check here is a world test rather than an on-island test.
 */
package me.synoto.islandborder.PluginBorder.Listener;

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

import world.bentobox.bentobox.api.events.island.IslandEvent;

public class ListenerBentoBox implements Listener {

    private Methods methods = new Methods();
    private Profile profile = new Profile();

    @EventHandler
    private void onIslandEnter(IslandEvent.IslandEnterEvent e) {
        // BentoBox events carry the player's UUID. Bukkit.getPlayer returns null when that player
        // is offline, and the next check filters that case out.
        Player p = Bukkit.getPlayer(e.getPlayerUUID());
        if (p != null && p.isOnline()) {
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (methods.isOnBentoBoxWorld(p)) {
                        if (profile.getValue(p).equals("true")) {
                            Cache.getInstance().updateBorderBB(e.getIsland(), p);
                        }
                    }
                }
            }.runTaskLater(JavaPlugin.getPlugin(Main.class), 10);
        }
    }

    /**
     * Creating an island follows the same path as entering one, so a newly created island gets its
     * border through this handler too.
     */
    @EventHandler
    private void onIslandCreate(IslandEvent.IslandCreateEvent e) {
        Player p = Bukkit.getPlayer(e.getPlayerUUID());
        if (p != null && p.isOnline()) {
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (methods.isOnBentoBoxWorld(p)) {
                        if (profile.getValue(p).equals("true")) {
                            Cache.getInstance().updateBorderBB(e.getIsland(), p);
                        }
                    }
                }
            }.runTaskLater(JavaPlugin.getPlugin(Main.class), 10);
        }
    }

    @EventHandler
    private void onIslandReset(IslandEvent.IslandResetEvent e) {
        Player p = Bukkit.getPlayer(e.getPlayerUUID());
        // A reset removes the border only while the player is in a BentoBox world, as judged by
        // methods.
        if (methods.isOnBentoBoxWorld(p)) {
            Cache.getInstance().removeBorder(p);
        }
    }

    @EventHandler
    private void onPlayerExit(IslandEvent.IslandExitEvent e) {
        // Exit clears the border with no world check.
        Cache.getInstance().removeBorder(Bukkit.getPlayer(e.getPlayerUUID()));
    }
}
