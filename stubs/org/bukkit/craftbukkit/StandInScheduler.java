package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the server's scheduler: time passes only when the host calls tick, and then each
 * task that is due runs, in the order it was scheduled. A disabled plug-in's tasks are dropped.
 */
public class StandInScheduler implements BukkitScheduler {
    private final Logger logger;
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    StandInScheduler(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        runTaskTimer(plugin, task, delay, 0);
    }

    /**
     * The first run comes delay ticks from now (at least one), then one every period ticks; a
     * period of 0 runs it once.
     */
    @Override
    public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(plugin, task, currentTick + Math.max(1, delay), period));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (!task.plugin.isEnabled()) {
                    tasks.remove(task);
                } else if (task.due == currentTick) {
                    try {
                        task.runnable.run();
                    } catch (RuntimeException e) {
                        logger.log(Level.WARNING, "A task of " + task.plugin.getName() + " generated an exception", e);
                    }
                    if (task.period > 0) {
                        task.due += task.period;
                    } else {
                        tasks.remove(task);
                    }
                }
            }
        }
    }

    private static final class Task {
        private final Plugin plugin;
        private final Runnable runnable;
        private final long period;
        private long due;

        private Task(Plugin plugin, Runnable runnable, long due, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }
    }
}
