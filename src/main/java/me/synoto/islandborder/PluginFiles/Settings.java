/*
 * Holds the main configuration file, named Settings under plugins/IslandBorder. createFile adds
 * defaults for the MySQL connection, the toggle cooldown and the language. Each getter reads one
 * key from the YAML that FileManager holds at the time of the call.
 */
package me.synoto.islandborder.PluginFiles;

import org.bukkit.configuration.file.YamlConfiguration;

public class Settings {

    private FileManager settingsFile = new FileManager("Settings", "plugins/IslandBorder");

    /**
     * Defaults are merged in only where keys are missing, and then the file is saved, so user
     * values are kept.
     */
    public void createFile() {
        YamlConfiguration settings = settingsFile.getYml();
        settings.addDefault("MySQL.Enabled", false);
        settings.addDefault("MySQL.Host", "127.0.0.1");
        settings.addDefault("MySQL.Port", 3306);
        settings.addDefault("MySQL.Username", "user");
        settings.addDefault("MySQL.Password", "mySecurePassword");
        settings.addDefault("MySQL.Database", "IslandBorder");
        settings.addDefault("MySQL.TableName", "IslandBorder");
        settings.addDefault("MySQL.SSL", false);
        settings.addDefault("ToggleCooldown.Enabled", true);
        settings.addDefault("ToggleCooldown.Seconds", 5);
        settings.addDefault("Language", "EN");
        settings.options().copyDefaults(true);
        settingsFile.save();
    }

    public void loadFile() {
        settingsFile.load();
    }

    public String getLanguage() {
        return settingsFile.getYml().getString("Language");
    }

    /**
     * getBoolean gives false for a missing key, so Profile falls back to SQLite when this setting
     * is absent.
     */
    public boolean DB_enabled() {
        return settingsFile.getYml().getBoolean("MySQL.Enabled");
    }

    public String DB_host() {
        return settingsFile.getYml().getString("MySQL.Host");
    }

    public int DB_port() {
        return settingsFile.getYml().getInt("MySQL.Port");
    }

    public String DB_database() {
        return settingsFile.getYml().getString("MySQL.Database");
    }

    public String DB_tablename() {
        return settingsFile.getYml().getString("MySQL.TableName");
    }

    /**
     * Returns the boolean as the text "true" or "false", not as a boolean.
     */
    public String DB_ssl() {
        return String.valueOf(settingsFile.getYml().getBoolean("MySQL.SSL"));
    }

    public String DB_username() {
        return settingsFile.getYml().getString("MySQL.Username");
    }

    public String DB_password() {
        return settingsFile.getYml().getString("MySQL.Password");
    }

    public boolean getToggleCooldown() {
        return settingsFile.getYml().getBoolean("ToggleCooldown.Enabled");
    }

    /**
     * The cooldown is read as a whole number of seconds, with a default of 5.
     */
    public int getCooldownSeconds() {
        return settingsFile.getYml().getInt("ToggleCooldown.Seconds");
    }
}
