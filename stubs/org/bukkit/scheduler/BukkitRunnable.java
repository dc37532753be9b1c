/*
 * Returns void; Bukkit returns BukkitTask.
 */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's BukkitRunnable.
 */
public abstract class BukkitRunnable implements Runnable {

    public void runTaskLater(Plugin plugin, long delay) {
        Bukkit.getServer().getScheduler().runTaskLater(plugin, this, delay);
    }
}
