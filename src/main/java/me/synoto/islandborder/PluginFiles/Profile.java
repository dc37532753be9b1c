/*
 * Wraps each player's stored row. The constructor picks MySQL when Settings has MySQL.Enabled set
 * and SQLite otherwise. A join listener creates a row for new players, and the setters and getters
 * read and write the Value and Color columns. The border listeners treat the string "true" in
 * Value as the border being on.
 */
package me.synoto.islandborder.PluginFiles;

import me.synoto.islandborder.PluginStorage.Database;
import me.synoto.islandborder.PluginStorage.MySQL;
import me.synoto.islandborder.PluginStorage.SQLite;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Profile implements Listener {

    private Database db;
    private Settings settings = new Settings();

    /**
     * The backend is chosen once, from the Settings values visible when this object is built.
     */
    public Profile() {
        if (settings.DB_enabled()) {
            db = MySQL.getInstance();
        } else {
            db = SQLite.getInstance();
        }
    }

    public void loadDatabase() {
        db.create();
    }

    @EventHandler
    private void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // This runs on every join; the account check keeps a returning player from getting a
        // second row.
        if (!db.hasAccount(p)) {
            db.createPlayer(p);
        }
    }

    /**
     * The toggle is stored as the text "true" or "false", not as a boolean, so readers must
     * compare strings.
     */
    public void setTrue(Player p) {
        db.setString(p, "true", "Value");
    }

    public void setFalse(Player p) {
        db.setString(p, "false", "Value");
    }

    public void setColor(Player p, String color) {
        db.setString(p, color, "Color");
    }

    public String getValue(Player p) {
        return db.getString(p, "Value");
    }

    public String getColorValue(Player p) {
        return db.getString(p, "Color");
    }

    public void close() {
        db.close();
    }
}
