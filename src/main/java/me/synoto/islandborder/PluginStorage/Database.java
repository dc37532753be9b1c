/*
 * Per-player string storage that MySQL and SQLite implement; callers create the table and a player
 * row before reading or writing.
 */
package me.synoto.islandborder.PluginStorage;

import org.bukkit.entity.Player;

public interface Database {

    String getString(Player player, String column);

    void setString(Player player, String value, String column);

    boolean hasAccount(Player player);

    void createPlayer(Player player);

    void close();

    void create();

}
