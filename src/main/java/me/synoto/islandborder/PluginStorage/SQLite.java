/*
 * Keeps each player's Value and Color strings in the Profiles table of a local SQLite file,
 * plugins/IslandBorder/Profiles.db, through one JDBC connection owned by a singleton. Building the
 * instance opens nothing. Each public query method calls the private connect() when connected()
 * finds no open connection. setString only changes rows made by createPlayer, and create() must
 * have made the table first.
 */
package me.synoto.islandborder.PluginStorage;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class SQLite
    implements Database {
    private Connection connection;
    private String table = "Profiles";
    /**
     * Built eagerly at class load, without opening the database.
     */
    private static SQLite instance = new SQLite();

    private boolean connect() {
        if (!this.connected()) {
            // The path is relative, so it resolves against the server's working directory.
            File file = new File("plugins/IslandBorder/", "Profiles.db");
            if (!file.exists()) {
                try {
                    // If the parent folder is missing this throws, the trace is printed, and the
                    // connection attempt still goes ahead.
                    file.createNewFile();
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            try {
                if (this.connection != null && !this.connection.isClosed()) {
                    return true;
                }
                // The driver is loaded through the server's class loader and registered with
                // DriverManager before the connection is requested, so getConnection has a driver
                // for the jdbc:sqlite: URL.
                ClassLoader classLoader = Bukkit.getServer().getClass().getClassLoader();
                Driver driver = (Driver)classLoader.loadClass("org.sqlite.JDBC").newInstance();
                DriverManager.registerDriver(driver);
                // The File turns into its relative path, giving
                // jdbc:sqlite:plugins/IslandBorder/Profiles.db.
                this.connection = DriverManager.getConnection("jdbc:sqlite:" + file);
                return true;
            }
            catch (SQLException | ClassNotFoundException | IllegalAccessException | InstantiationException ex) {
                // On failure the connection field keeps its old value and false is returned; the
                // callers shown ignore the result.
                ex.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * A closed connection also counts as absent here, so calls made after close() reopen the file.
     */
    public boolean connected() {
        if (this.connection == null) {
            return false;
        }
        try {
            return !this.connection.isClosed();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            return false;
        }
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

    @Override
    public void create() {
        if (!this.connected()) {
            this.connect();
        }
        try (Statement statement = this.connection.createStatement()) {
            // INTEGER PRIMARY KEY makes id SQLite's rowid alias, so inserts get an id without
            // naming it. Value and Color are declared varchar(5), for example 'BLUE' and 'true'.
            statement.execute("CREATE TABLE IF NOT EXISTS `" + this.table + "` ( `id` INTEGER PRIMARY KEY , `Player` varchar(30) NOT NULL, `Value` varchar(5) NOT NULL, `Color` varchar(5) NOT NULL);");
        }
        catch (SQLException ex) {
            ex.printStackTrace();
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
        // Nothing is written unless hasAccount finds a row, so createPlayer must come first; all
        // rows with this name are updated.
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
    public boolean hasAccount(Player p) {
        if (!this.connected()) {
            this.connect();
        }
        try (PreparedStatement statement = this.connection.prepareStatement("SELECT Player FROM " + this.table + " WHERE Player = ?;")) {
            statement.setString(1, p.getName());
            ResultSet rs = statement.executeQuery();
            // True if at least one row has this player's name.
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
        // Defaults Color to BLUE and Value to true. There is no existence check, so repeated calls
        // add duplicate rows for one name.
        try (PreparedStatement statement = this.connection.prepareStatement("INSERT INTO `" + this.table + "` (`Color`, `Value`, `Player`) VALUES ('BLUE', 'true', ?)")) {
            statement.setString(1, p.getName());
            statement.execute();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public static SQLite getInstance() {
        return instance;
    }
}
