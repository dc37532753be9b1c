package me.synoto.islandborder;

import static java.nio.charset.StandardCharsets.UTF_8;

import host.ExampleHost;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * Starts the example host in the test's working folder, one start at a time, and reads what the
 * plug-in wrote there.
 */
final class Hosts {
    private static ExampleHost running;

    private Hosts() {
    }

    /**
     * Empties the folder and starts a host with those arguments.
     */
    static ExampleHost fresh(String... args) throws Exception {
        wipe();
        return start(args);
    }

    /**
     * Stops the host that runs and empties the folder.
     */
    static void wipe() throws IOException {
        stop();
        delete("plugins");
    }

    /**
     * Deletes the folder with all it holds, if it exists.
     */
    static void delete(String folder) throws IOException {
        if (Files.exists(Paths.get(folder))) {
            try (Stream<Path> files = Files.walk(Paths.get(folder))) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    /**
     * Stops the host that runs and starts one on the same folder.
     */
    static ExampleHost start(String... args) throws Exception {
        stop();
        running = new ExampleHost(args);
        return running;
    }

    static void stop() {
        if (running != null) {
            running.stop();
            running = null;
        }
    }

    /**
     * Runs each line and gives all that they printed.
     */
    static List<String> run(ExampleHost host, String... lines) {
        List<String> printed = new ArrayList<>();
        for (String line : lines) {
            printed.addAll(host.run(line));
        }
        return printed;
    }

    static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), UTF_8);
    }

    static void write(String path, String text) throws IOException {
        Files.createDirectories(Paths.get(path).getParent());
        Files.write(Paths.get(path), text.getBytes(UTF_8));
    }

    static void replace(String path, String from, String to) throws IOException {
        write(path, read(path).replace(from, to));
    }

    /**
     * The SQLite store's rows, "Player Value Color" each.
     */
    static List<String> profiles() throws SQLException {
        List<String> rows = new ArrayList<>();
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:plugins/IslandBorder/Profiles.db");
                ResultSet rs = db.createStatement().executeQuery("SELECT Player, Value, Color FROM Profiles ORDER BY id")) {
            while (rs.next()) {
                rows.add(rs.getString(1) + " " + rs.getString(2) + " " + rs.getString(3));
            }
        }
        return rows;
    }

    /**
     * The plug-in's class of that name, as the plug-in's own loader has it.
     */
    static Class<?> pluginClass(ExampleHost host, String name) throws ClassNotFoundException {
        return Class.forName("me.synoto.islandborder." + name, true, host.getPlugin().getClass().getClassLoader());
    }
}
