package me.clip.placeholderapi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Stand-in for PlaceholderAPI's static entry: a placeholder %<identifier>_<params>% is set by the
 * hook registered under that identifier.
 */
public final class PlaceholderAPI {
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");

    private PlaceholderAPI() {
    }

    private static PlaceholderAPIPlugin plugin() {
        return (PlaceholderAPIPlugin) Bukkit.getPluginManager().getPlugin("PlaceholderAPI");
    }

    public static boolean registerPlaceholderHook(String identifier, EZPlaceholderHook hook) {
        return plugin().hooks.putIfAbsent(identifier.toLowerCase(), hook) == null;
    }

    /**
     * A placeholder whose hook is missing, or answers null, stays as it is.
     */
    public static String setPlaceholders(Player player, String text) {
        Matcher matcher = PLACEHOLDER.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            EZPlaceholderHook hook = plugin().hooks.get(matcher.group(1).toLowerCase());
            String value = hook == null ? null : hook.onPlaceholderRequest(player, matcher.group(2));
            matcher.appendReplacement(out, Matcher.quoteReplacement(value == null ? matcher.group() : value));
        }
        return matcher.appendTail(out).toString();
    }
}
