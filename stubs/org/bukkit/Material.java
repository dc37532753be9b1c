package org.bukkit;

import java.util.Locale;

/**
 * Stand-in for Bukkit's Material: the item names that the plug-in's menu defaults use, those
 * before 1.13 and those of 1.13 in one list.
 */
public enum Material {
    BANNER, STAINED_GLASS_PANE, INK_SACK,
    LIME_BANNER, RED_BANNER, WHITE_STAINED_GLASS_PANE, LIGHT_BLUE_DYE, LIME_DYE, ROSE_RED;

    /**
     * The material of that name, in any case and with spaces for underscores, or null.
     */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.trim().toUpperCase(Locale.ROOT).replace(' ', '_'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
