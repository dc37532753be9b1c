/*
 * Checks that, with MySQL switched on in Settings.yml, the plug-in keeps each profile as a row of
 * the IslandBorder table, that rows survive a restart, and that commands from a player without a
 * row change nothing. A MariaDB server is installed into the mariadb folder and started once for
 * the whole class on a free port. Each test reuses the Settings.yml that the first start wrote and
 * this class edited, and reads the table directly over JDBC.
 */
package me.synoto.islandborder;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.io.File;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs against a MariaDB server of Debian's packages that it starts on this machine's loopback,
 * in a data folder of its own, with the database, user and password that Settings.yml names.
 */
class MySQLTest {
    private static File data;
    private static Process server;
    private static int port;

    private static void run(String... command) throws Exception {
        // Each helper command's output overwrites mariadb.log, so only the last command's log is
        // kept.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(new File(data + ".log")).start();
        // A command fails if it runs past 60 seconds or exits non-zero; on a time-out, waitFor
        // returns false without ending the process.
        if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
            throw new IllegalStateException(String.join(" ", command) + " failed, see " + data + ".log");
        }
    }

    @BeforeAll
    static void startMariaDb() throws Exception {
        data = new File("mariadb").getAbsoluteFile();
        // Stops any host and clears plugins, so that start() writes Settings.yml anew with this
        // run's port.
        Hosts.wipe();
        Hosts.delete(data.getPath());
        run("mariadb-install-db", "--no-defaults", "--datadir=" + data, "--auth-root-authentication-method=normal", "--skip-test-db");
        // Port 0 asks the system for a free port; the socket is closed again before mariadbd binds
        // that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        server = new ProcessBuilder("mariadbd", "--no-defaults", "--datadir=" + data, "--socket=" + data + "/socket", "--port=" + port,
                "--bind-address=localhost", "--user=" + System.getProperty("user.name")).redirectErrorStream(true).redirectOutput(new File(data + "d.log")).start();
        String socket = "--socket=" + data + "/socket";
        // Pings over the unix socket every 500 ms until the server answers, and rethrows on the
        // 61st failure, after about 30 seconds of sleeps.
        for (int tries = 0;; tries++) {
            try {
                run("mariadb-admin", "--no-defaults", socket, "-uroot", "ping");
                break;
            } catch (IllegalStateException e) {
                if (tries == 60) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
        run("mariadb", "--no-defaults", socket, "-uroot", "-e", "CREATE DATABASE IslandBorder;"
                + " CREATE USER 'user'@'localhost' IDENTIFIED BY 'mySecurePassword'; GRANT ALL ON IslandBorder.* TO 'user'@'localhost';");
    }

    @AfterAll
    static void stopMariaDb() {
        Hosts.stop();
        server.destroy();
    }

    private static Connection connect() throws SQLException {
        return DriverManager.getConnection("jdbc:mysql://localhost:" + port + "/IslandBorder?user=user&password=mySecurePassword&useSSL=false");
    }

    private static List<String> rows() throws SQLException {
        List<String> rows = new ArrayList<>();
        try (Connection db = connect(); ResultSet rs = db.createStatement().executeQuery("SELECT Player, Value, Color FROM IslandBorder ORDER BY id")) {
            while (rs.next()) {
                rows.add(rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3));
            }
        }
        return rows;
    }

    /**
     * A host whose Settings.yml, as the first start wrote it, is edited to use MySQL on this
     * machine; Steve joins on his island.
     */
    private static ExampleHost start() throws Exception {
        // Only the first call in a run writes Settings.yml, through a start that is stopped at
        // once; later calls keep the edited file.
        if (!new File("plugins/IslandBorder/Settings.yml").exists()) {
            Hosts.fresh("v1_12_R1", "ASkyBlock");
            Hosts.stop();
            // Each replace must match the text as the plug-in writes its defaults; a text that no
            // longer matches leaves the file unchanged.
            Hosts.replace("plugins/IslandBorder/Settings.yml", "Enabled: false", "Enabled: true");
            Hosts.replace("plugins/IslandBorder/Settings.yml", "Host: 127.0.0.1", "Host: localhost");
            Hosts.replace("plugins/IslandBorder/Settings.yml", "Port: 3306", "Port: " + port);
        }
        ExampleHost host = Hosts.start("v1_12_R1", "ASkyBlock");
        Hosts.run(host, "join Steve", "tp Steve askyblock 0 64 0", "island Steve 0 0 100", "perm Steve isborder.toggle", "perm Steve isborder.color");
        return host;
    }

    @Test
    void profilesAreKeptInTheTable() throws Exception {
        ExampleHost host = start();
        assertEquals(asList("Steve true BLUE"), rows());
        // 100 ticks are the 5 seconds of the default ToggleCooldown, at 20 ticks a second.
        Hosts.run(host, "cmd Steve isborder off", "tick 100", "cmd Steve isborder setcolor red");
        assertEquals(asList("Steve false RED"), rows());

        // A second start on the same table: the row written earlier is what the plug-in reads
        // back.
        host = start();
        assertEquals(asList("Steve false RED"), rows());
        assertEquals(asList("message Steve \u00a77You can't change the border color with the same color!"), host.run("cmd Steve isborder setcolor red"));
        assertEquals(asList("message Steve \u00a77Your border was toggled"), host.run("cmd Steve isborder on"));
        assertEquals(asList("Steve true RED"), rows());
    }

    @Test
    void aPlayerWithNoRowReadsNothingAndWritesNothing() throws Exception {
        ExampleHost host = start();
        try (Connection db = connect()) {
            // Removes Steve's row while he is online, so the commands that follow find no row.
            db.createStatement().executeUpdate("DELETE FROM IslandBorder");
        }
        // Toggle prints nothing and setcolor still reports a change, yet neither adds a row.
        assertEquals(Collections.emptyList(), host.run("cmd Steve isborder toggle"));
        assertTrue(host.run("cmd Steve isborder setcolor green").contains("message Steve \u00a77Island Border color was changed!"));
        assertEquals(Collections.emptyList(), rows());
    }
}
