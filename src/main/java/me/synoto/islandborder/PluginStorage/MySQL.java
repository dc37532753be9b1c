/*
 * Keeps each player's Value and Color strings in a MySQL table through one JDBC connection held by
 * an eagerly built singleton. Connection details are read from Settings when the class first
 * loads. The constructor opens a connection and then swaps it for one with autoReconnect by
 * calling connect(). Each query method first connects if no connection is held. setString only
 * updates rows that createPlayer inserted, into the table that create() made.
 */
package me.synoto.islandborder.PluginStorage;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import me.synoto.islandborder.PluginFiles.Settings;

import org.bukkit.entity.Player;

public class MySQL
implements Database {
    private Connection connection;
    /**
     * Field initializers run in textual order, so settings must stay above the fields that read
     * from it.
     */
    private Settings settings = new Settings();
    private String host = this.settings.DB_host();
    private int port = this.settings.DB_port();
    private String database = this.settings.DB_database();
    private String ssl = this.settings.DB_ssl();
    private String username = this.settings.DB_username();
    private String password = this.settings.DB_password();
    private String table = this.settings.DB_tablename();
    /**
     * Built when the class loads, which also opens the connection; the constructor is private, so
     * this is the only instance.
     */
    private static MySQL instance = new MySQL();

    private MySQL() {
        if (!this.connected()) {
            try {
                this.connection = DriverManager.getConnection("jdbc:mysql://" + this.host + ":" + this.port + "/" + this.database + "?user=" + this.username + "&password=" + this.password + "&useSSL=" + this.ssl);
            }
            catch (SQLException e) {
                e.printStackTrace();
                // On failure the connection stays null, and each query method tries connect()
                // again later.
                return;
            }
            // After a successful first connection, connect() opens a second one with
            // autoReconnect=true and closes this one.
            if (this.connected()) {
                this.connect();
            }
        }
    }

    /**
     * Opens a new connection with autoReconnect=true, in place of the one held, which it closes.
     * On failure it returns false and leaves the field as it was.
     */
    public boolean connect() {
        try {
            Connection connection = DriverManager.getConnection("jdbc:mysql://" + this.host + ":" + this.port + "/" + this.database + "?autoReconnect=true&user=" + this.username + "&password=" + this.password + "&useSSL=" + this.ssl);
            this.close();
            this.connection = connection;
            return true;
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Checks only that a connection object is held, not whether it is still open, so after close()
     * the other methods do not reconnect.
     */
    public boolean connected() {
        return this.connection != null;
    }

    @Override
    public void close() {
        if (this.connected()) {
            try {
                this.connection.close();
            }
            catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The column, such as Value or Color, is placed into the SQL as given. Returns an empty string
     * when the player has no row or the query fails.
     */
    @Override
    public String getString(Player p, String column) {
        if (!this.connected()) {
            this.connect();
        }
        try (PreparedStatement statement = this.connection.prepareStatement("SELECT " + column + " FROM " + this.table + " WHERE Player = ?;")) {
            statement.setString(1, p.getName());
            // The ResultSet is closed together with the statement when the try-with-resources
            // block ends.
            ResultSet rs = statement.executeQuery();
            if (!rs.next()) {
                return "";
            }
            return rs.getString(column);
        }
        catch (SQLException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void setString(Player p, String value, String column) {
        if (!this.connected()) {
            this.connect();
        }
        // When no row has this name nothing is written, so createPlayer must run first; every row
        // matching the name is updated.
        if (this.hasAccount(p)) {
            try (PreparedStatement statement = this.connection.prepareStatement("UPDATE " + this.table + " SET " + column + " = ? WHERE Player = ?;")) {
                statement.setString(1, value);
                statement.setString(2, p.getName());
                statement.executeUpdate();
            }
            catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void create() {
        if (!this.connected()) {
            this.connect();
        }
        try (Statement statement = this.connection.createStatement()) {
            // Value and Color hold at most five characters, for example 'true' (4) and 'BLUE' (4).
            // IF NOT EXISTS leaves an existing table as it is, even if its columns differ.
            statement.execute("CREATE TABLE IF NOT EXISTS `" + this.table + "` ( `id` INTEGER AUTO_INCREMENT,PRIMARY KEY( `id` ) , `Player` varchar(30) NOT NULL, `Value` varchar(5) NOT NULL, `Color` varchar(5) NOT NULL)");
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean hasAccount(Player p) {
        if (!this.connected()) {
            this.connect();
        }
        try (PreparedStatement statement = this.connection.prepareStatement("SELECT Player FROM " + this.table + " WHERE Player = ?;")) {
            statement.setString(1, p.getName());
            ResultSet rs = statement.executeQuery();
            // True when at least one row has this name.
            return rs.next();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public void createPlayer(Player p) {
        if (!this.connected()) {
            this.connect();
        }
        // New rows start as Color BLUE and Value true. Nothing checks for an existing row, so a
        // second call for the same name adds a second row.
        try (PreparedStatement statement = this.connection.prepareStatement("INSERT INTO `" + this.table + "` (`Color`, `Value`, `Player`) VALUES ('BLUE', 'true', ?)")) {
            statement.setString(1, p.getName());
            statement.execute();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public static MySQL getInstance() {
        return instance;
    }
}
