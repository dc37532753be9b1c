package be.maximvdw.placeholderapi;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the MVdWPlaceholderAPI plug-in: it keeps the replacers that are registered, by
 * placeholder.
 */
public class MVdWPlaceholderAPI extends JavaPlugin {
    final Map<String, PlaceholderReplacer> replacers = new HashMap<>();
}
