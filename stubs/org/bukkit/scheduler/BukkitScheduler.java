package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's BukkitScheduler: work that runs after a number of ticks.
 */
public interface BukkitScheduler {

    void runTaskLater(Plugin plugin, Runnable task, long delay);

    void runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
}
