/*
 * Checks start-up. For each supported server revision, the plug-in must pick the adapter class
 * named after that revision and write its default files, whose item names and data values differ
 * for 1.13. An unlisted revision, or a server with no skyblock plug-in, leaves the plug-in
 * disabled. The tests also check that a joining player gets one SQLite row, that edits to settings
 * and messages are read on the next start, that the store is not left locked, and that stop closes
 * the store.
 */
package me.synoto.islandborder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartTest {
    static final List<String> REVISIONS = Arrays.asList("v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1", "v1_11_R1", "v1_12_R1", "v1_13_R1", "v1_13_R2");

    private static YamlConfiguration yml(String path) {
        return YamlConfiguration.loadConfiguration(new File("plugins/IslandBorder/" + path));
    }

    @Test
    void eachRevisionSelectsItsAdapterAndWritesItsDefaults() throws Exception {
        for (String revision : REVISIONS) {
            // Each revision starts in a wiped folder, so the checks see only the files that this
            // start wrote.
            ExampleHost host = Hosts.fresh(revision, "ASkyBlock");
            assertTrue(host.getPlugin().isEnabled());
            // Reads Main's static nms field through the plug-in's own class loader and compares
            // the field's class name with the revision.
            assertEquals(revision, Hosts.pluginClass(host, "Main").getField("nms").get(null).getClass().getSimpleName());
            boolean is1_13 = revision.startsWith("v1_13");
            // 1.13 files use flattened material names with data 0; older ones use BANNER and
            // INK_SACK with data values such as 12 and 1.
            assertEquals(is1_13 ? "LIME_BANNER" : "BANNER", yml("Gui/Gui.yml").getString("Gui.Slot.1.Item"), revision);
            assertEquals(is1_13 ? 0 : 12, yml("Gui/Gui.yml").getInt("Gui.Slot.5.DataBLUEBorder"), revision);
            assertEquals(is1_13 ? "ROSE_RED" : "INK_SACK", yml("Gui/ColorGui.yml").getString("Gui.Slot.3.Item"), revision);
            assertEquals(is1_13 ? 0 : 1, yml("Gui/ColorGui.yml").getInt("Gui.Slot.3.Data"), revision);
            assertEquals("EN", yml("Settings.yml").getString("Language"));
            assertEquals(5, yml("Settings.yml").getInt("ToggleCooldown.Seconds"));
            for (String code : Arrays.asList("EN", "PL", "RO", "RU", "IT", "TW", "CN", "TR", "ES")) {
                // Each of the nine message files must hold seven help lines.
                assertEquals(7, yml("Messages/Messages_" + code + ".yml").getStringList("ISBorder.Help").size(), code);
            }
            assertTrue(new File("plugins/IslandBorder/Profiles.db").isFile());
            // The store file exists but has no rows until someone joins.
            assertEquals(0, Hosts.profiles().size());
        }
    }

    @Test
    void anUnlistedRevisionIsNotRun() throws Exception {
        ExampleHost host = Hosts.fresh("v1_7_R4", "ASkyBlock");
        assertTrue(host.getServer().getOutput().contains("log SEVERE This plugin can't run on: craftbukkit"));
        assertFalse(host.getPlugin().isEnabled());
    }

    @Test
    void aSkyblockPluginMustRun() throws Exception {
        ExampleHost host = Hosts.fresh("v1_12_R1");
        assertTrue(host.getServer().getOutput().contains("log SEVERE You must use BentoBox/ASkyBlock/AcidIsland/uSkyBlock"));
        assertFalse(host.getPlugin().isEnabled());

        host = Hosts.fresh("v1_12_R1", "uSkyBlock");
        assertTrue(host.getPlugin().isEnabled());
        assertFalse(host.getServer().getOutput().toString().contains("You must use"));
    }

    @Test
    void aJoiningPlayerGetsOneProfileRowAndEditsSurviveARestart() throws Exception {
        ExampleHost host = Hosts.fresh("v1_12_R1", "ASkyBlock");
        host.run("join Steve");
        assertEquals(Arrays.asList("Steve true BLUE"), Hosts.profiles());
        Hosts.stop();
        // The edits are made while no host runs; the next start must use them and not write
        // defaults over them, as the check of 9 below shows.
        Hosts.replace("plugins/IslandBorder/Settings.yml", "Seconds: 5", "Seconds: 9");
        Hosts.replace("plugins/IslandBorder/Messages/Messages_EN.yml", "This command is available only on island", "Edited");

        host = Hosts.start("v1_12_R1", "ASkyBlock");
        host.run("join Steve");
        host.run("perm Steve isborder.toggle");
        // Steve was not sent onto an island in this host, so the edited off-island message is the
        // whole reply.
        assertEquals(Arrays.asList("message Steve \u00a77Edited"), host.run("cmd Steve isborder toggle"));
        // A second join, with the row already present, adds no second row.
        assertEquals(Arrays.asList("Steve true BLUE"), Hosts.profiles());
        assertEquals(9, yml("Settings.yml").getInt("ToggleCooldown.Seconds"));

        // Another program writes to the store while the server runs: no read of the join's look-up
        // or of the refresh is left open to lock it.
        writeProfiles("UPDATE Profiles SET Color = 'RED'");
        // 100 ticks run between the two outside writes, so the plug-in's periodic work falls
        // between them.
        host.run("tick 100");
        writeProfiles("UPDATE Profiles SET Color = 'GREEN'");
        assertEquals(Arrays.asList("Steve true GREEN"), Hosts.profiles());
    }

    private static void writeProfiles(String sql) throws SQLException {
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:plugins/IslandBorder/Profiles.db")) {
            db.createStatement().executeUpdate(sql);
        }
    }

    @Test
    void stopDisablesThePluginAndClosesTheStore() throws Exception {
        ExampleHost host = Hosts.fresh("v1_12_R1", "ASkyBlock");
        host.run("join Steve");
        Class<?> sqlite = Hosts.pluginClass(host, "PluginStorage.SQLite");
        // getInstance and connected are reached by reflection because the class lives in the
        // plug-in's loader; the same instance is checked again after stop.
        Object store = sqlite.getMethod("getInstance").invoke(null);
        assertTrue((Boolean) sqlite.getMethod("connected").invoke(store));
        host.run("stop");
        assertFalse(host.getPlugin().isEnabled());
        assertFalse((Boolean) sqlite.getMethod("connected").invoke(store));
    }
}
