package me.synoto.islandborder.bStats;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the bStats Metrics class that the plug-in carried: the statistics server can't be
 * reached here, and the served bStats releases take a service id that this call does not give, so
 * it collects and sends nothing. It is packed into the plug-in jar.
 */
public class Metrics {

    public Metrics(JavaPlugin plugin) {
    }
}
