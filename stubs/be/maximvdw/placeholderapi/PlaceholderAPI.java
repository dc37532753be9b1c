package be.maximvdw.placeholderapi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for MVdWPlaceholderAPI's static entry: a placeholder {<name>} is set by the replacer
 * registered under that name.
 */
public final class PlaceholderAPI {
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([^{}]+)}");

    private PlaceholderAPI() {
    }

    private static MVdWPlaceholderAPI plugin() {
        return (MVdWPlaceholderAPI) Bukkit.getPluginManager().getPlugin("MVdWPlaceholderAPI");
    }

    public static boolean registerPlaceholder(Plugin plugin, String placeholder, PlaceholderReplacer replacer) {
        return plugin().replacers.putIfAbsent(placeholder.toLowerCase(), replacer) == null;
    }

    /**
     * A placeholder with no replacer stays as it is.
     */
    public static String replacePlaceholders(Player player, String text) {
        Matcher matcher = PLACEHOLDER.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            PlaceholderReplacer replacer = plugin().replacers.get(matcher.group(1).toLowerCase());
            String value = replacer == null ? matcher.group() : replacer.onPlaceholderReplace(new PlaceholderReplaceEvent(player));
            matcher.appendReplacement(out, Matcher.quoteReplacement(value));
        }
        return matcher.appendTail(out).toString();
    }
}
