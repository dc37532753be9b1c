package be.maximvdw.placeholderapi;

/**
 * Stand-in for MVdWPlaceholderAPI's PlaceholderReplacer.
 */
public interface PlaceholderReplacer {

    String onPlaceholderReplace(PlaceholderReplaceEvent event);
}
