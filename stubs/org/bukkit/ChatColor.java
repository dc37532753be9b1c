package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor: the colour-code translation that the plug-in calls.
 */
public final class ChatColor {
    private static final String CODES = "0123456789abcdefklmnor";

    private ChatColor() {
    }

    /**
     * Each altColorChar that comes before a colour or format code becomes the section sign, and
     * the code is lowercased; any other altColorChar stays as it is.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        StringBuilder out = new StringBuilder(text);
        for (int i = 0; i + 1 < out.length(); i++) {
            char code = Character.toLowerCase(out.charAt(i + 1));
            if (out.charAt(i) == altColorChar && CODES.indexOf(code) >= 0) {
                out.setCharAt(i, '\u00a7');
                out.setCharAt(i + 1, code);
            }
        }
        return out.toString();
    }
}
