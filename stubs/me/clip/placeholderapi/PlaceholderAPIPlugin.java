package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the PlaceholderAPI plug-in: it keeps the hooks that are registered, by identifier.
 */
public class PlaceholderAPIPlugin extends JavaPlugin {
    final Map<String, EZPlaceholderHook> hooks = new HashMap<>();
}
