package org.bukkit.configuration.file;

/**
 * Stand-in for Bukkit's YamlConfigurationOptions: whether save writes the defaults.
 */
public class YamlConfigurationOptions {
    boolean copyDefaults;

    public YamlConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
