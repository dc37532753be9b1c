/*
 * Tests of the isborder commands and menus on an example host under ASkyBlock: permissions,
 * toggling, colours, cooldown, reload, help and language files. Each test starts through onIsland
 * with Steve on an island, optionally with a Settings.yml written first, then compares printed
 * messages, menus and the SQLite rows read by Hosts.profiles. Expected lines hold the Minecraft
 * colour codes (§7, §c and others) exactly as sent.
 */
package me.synoto.islandborder;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class CommandsTest {
    /**
     * Expected chat lines, matched whole, so a change in a message file's text or colour breaks
     * them.
     */
    static final String OFF = "message Steve \u00a77Your border was removed";
    static final String ON = "message Steve \u00a77Your border was toggled";
    static final String COOLDOWN = "message Steve \u00a77You have to wait 5 seconds before modifying your border again!";
    static final String CHANGED = "message Steve \u00a77Island Border color was changed!";
    static final String NO_COLOR = "message Steve \u00a77You don't have permission to use this border color!";
    static final String NO_PERMISSION = "message Steve \u00a7cYou don't have permission for this command!";

    /**
     * Steve on his island under ASkyBlock, with those permissions; settings, if given, are
     * written before the start.
     */
    static ExampleHost onIsland(String revision, String settings, String... permissions) throws Exception {
        // wipe stops any running host and removes the plugins folder, so the file written next is
        // the only Settings.yml the plug-in finds.
        Hosts.wipe();
        if (settings != null) {
            // The file is written before start because the plug-in reads its settings when the
            // host starts.
            Hosts.write("plugins/IslandBorder/Settings.yml", settings);
        }
        ExampleHost host = Hosts.start(revision, "ASkyBlock");
        Hosts.run(host, "join Steve", "tp Steve askyblock 0 64 0", "island Steve 0 0 100");
        // Permissions are granted after Steve has joined and has his island.
        for (String permission : permissions) {
            host.run("perm Steve " + permission);
        }
        return host;
    }

    static boolean farOut(List<String> printed) {
        // This is the first packet of the far-out border; 14999992 prints as "1.4999992E7", the
        // same value BorderTest.farOut builds.
        return printed.contains("border Steve SET_SIZE centre 0.0 0.0 size 1.4999992E7 lerp 1.4999992E7 0 warning 0");
    }

    @Test
    void menusShowTheirItemsBeforeAndOn1_13() throws Exception {
        // gui opens the settings menu, color.gui opens the colour menu, and color allows every
        // colour.
        String[] perms = {"isborder.gui", "isborder.color.gui", "isborder.color"};
        ExampleHost host = onIsland("v1_12_R1", null, perms);
        // Before 1.13 the items are legacy materials told apart by data values; slot 4 holds the
        // colour item showing the current colour.
        assertEquals(asList("menu Steve \"\u00a7fIsland Border Settings\" | BANNER x1 data 10 \"\u00a7aActivate Island PluginBorder\" | STAINED_GLASS_PANE x1 data 0 \" \""
                + " | BANNER x1 data 1 \"\u00a7cDeactivate Island PluginBorder\" | STAINED_GLASS_PANE x1 data 0 \" \" | INK_SACK x1 data 12 \"\u00a77Border Color: \u00a7bBlue\""),
                host.run("cmd Steve isborder"));
        // In the colour menu Blue is in slot 0, Red in slot 2 and Green in slot 4, with panes in
        // slots 1 and 3.
        assertEquals("menu Steve \"\u00a7fBorder Color\" | INK_SACK x1 data 12 \"\u00a7bBlue\" | STAINED_GLASS_PANE x1 data 0 \" \" | INK_SACK x1 data 1 \"\u00a7cRed\""
                + " | STAINED_GLASS_PANE x1 data 0 \" \" | INK_SACK x1 data 10 \"\u00a7aGreen\"", host.run("click Steve 4").get(0));
        // Clicking slot 4 in the colour menu picks Green, which the settings menu then shows.
        host.run("click Steve 4");
        assertTrue(host.run("cmd Steve isborder").get(0).endsWith(" | INK_SACK x1 data 10 \"\u00a77Border Color: \u00a7aGreen\""));

        host = onIsland("v1_13_R2", null, perms);
        // From 1.13 each item has its own material name and every data value is 0.
        assertEquals(asList("menu Steve \"\u00a7fIsland Border Settings\" | LIME_BANNER x1 data 0 \"\u00a7aActivate Island PluginBorder\" | WHITE_STAINED_GLASS_PANE x1 data 0 \" \""
                + " | RED_BANNER x1 data 0 \"\u00a7cDeactivate Island PluginBorder\" | WHITE_STAINED_GLASS_PANE x1 data 0 \" \" | LIGHT_BLUE_DYE x1 data 0 \"\u00a77Border Color: \u00a7bBlue\""),
                host.run("cmd Steve isborder"));
        assertEquals("menu Steve \"\u00a7fBorder Color\" | LIGHT_BLUE_DYE x1 data 0 \"\u00a7bBlue\" | WHITE_STAINED_GLASS_PANE x1 data 0 \" \" | ROSE_RED x1 data 0 \"\u00a7cRed\""
                + " | WHITE_STAINED_GLASS_PANE x1 data 0 \" \" | LIME_DYE x1 data 0 \"\u00a7aGreen\"", host.run("click Steve 4").get(0));
        // Slot 2 picks Red here, shown as ROSE_RED in the settings menu.
        host.run("click Steve 2");
        assertTrue(host.run("cmd Steve isborder").get(0).endsWith(" | ROSE_RED x1 data 0 \"\u00a77Border Color: \u00a7cRed\""));
    }

    @Test
    void menuClicksAreCancelledAndAct() throws Exception {
        // The cooldown is off, so the clicks below can toggle back and forth without the cooldown
        // message.
        ExampleHost host = onIsland("v1_12_R1", "ToggleCooldown:\n  Enabled: false\n", "isborder.gui");
        host.run("cmd Steve isborder");
        // Every click is cancelled, and its cancel line follows any message. Activating an active
        // border only says it is already toggled.
        assertEquals(asList("message Steve \u00a77Your border is already toggled", "click Steve 0 cancelled"), host.run("click Steve 0"));
        List<String> off = host.run("click Steve 2");
        assertTrue(off.contains(OFF) && farOut(off) && off.contains("click Steve 2 cancelled"), off.toString());
        // Deactivating stores the value false and keeps the colour BLUE.
        assertEquals(asList("Steve false BLUE"), Hosts.profiles());
        assertEquals(asList(ON, "click Steve 0 cancelled"), host.run("click Steve 0"));
        // Slot 1 is a pane: the click is cancelled and nothing else happens.
        assertEquals(asList("click Steve 1 cancelled"), host.run("click Steve 1"));
        // Opening the colour menu without isborder.color.gui gives the general permission message.
        assertEquals(asList(NO_PERMISSION, "click Steve 4 cancelled"), host.run("click Steve 4"));

        host.run("perm Steve isborder.color.gui");
        assertTrue(host.run("click Steve 4").get(0).startsWith("menu Steve \"\u00a7fBorder Color\""));
        assertEquals(asList(NO_COLOR, "click Steve 2 cancelled"), host.run("click Steve 2"));
        // isborder.color.red allows only red; the checks after it show blue and green are still
        // refused.
        host.run("perm Steve isborder.color.red");
        List<String> red = host.run("click Steve 2");
        assertTrue(red.contains(CHANGED) && red.contains("click Steve 2 cancelled"), red.toString());
        assertEquals(asList(NO_COLOR, "click Steve 4 cancelled"), host.run("click Steve 4"));
        assertEquals(asList(NO_COLOR, "click Steve 0 cancelled"), host.run("click Steve 0"));
        host.run("perm Steve isborder.color");
        assertTrue(host.run("click Steve 4").contains(CHANGED));
        // The row shows the value back on from slot 0 and the last colour picked.
        assertEquals(asList("Steve true GREEN"), Hosts.profiles());
    }

    @Test
    void helpIsSentColoured() throws Exception {
        ExampleHost host = onIsland("v1_12_R1", null, "isborder.help");
        List<String> help = host.run("cmd Steve isborder help");
        // Help is seven lines; the first is the header and the fifth describes reload.
        assertEquals(7, help.size());
        assertEquals("message Steve \u00a77\u00a7m----------------\u00a7r \u00a7aIsland Border Help \u00a77\u00a7m----------------\u00a7r", help.get(0));
        assertEquals("message Steve \u00a7f/ISBorder Reload \u00a78(\u00a77Reloads Messages & Gui\u00a78)", help.get(4));
    }

    @Test
    void reloadReadsTheFilesAgain() throws Exception {
        ExampleHost host = onIsland("v1_12_R1", null, "isborder.reload", "isborder.gui");
        // The three files are edited while the host runs, so only the reload can bring the changes
        // in.
        Hosts.replace("plugins/IslandBorder/Messages/Messages_EN.yml", "Island Border has been reloaded successfully!", "Read anew");
        Hosts.replace("plugins/IslandBorder/Gui/Gui.yml", "Island Border Settings", "Border Menu");
        Hosts.replace("plugins/IslandBorder/Settings.yml", "Enabled: true", "Enabled: false");
        assertEquals(asList("message Steve \u00a77Read anew"), host.run("cmd Steve isborder reload"));
        assertTrue(host.run("cmd Steve isborder").get(0).startsWith("menu Steve \"\u00a7fBorder Menu\""));
        // Off and then on at once, without the cooldown message, shows the edited Settings.yml
        // with cooldown disabled was read again.
        assertTrue(host.run("click Steve 2").contains(OFF));
        assertEquals(asList(ON, "click Steve 0 cancelled"), host.run("click Steve 0"));
    }

    @Test
    void toggleOnAndOffChangeTheStoredValue() throws Exception {
        ExampleHost host = onIsland("v1_12_R1", null, "isborder.toggle");
        // on while already on changes nothing and only says so.
        assertEquals(asList("message Steve \u00a77Your border is already toggled"), host.run("cmd Steve isborder on"));
        List<String> off = host.run("cmd Steve isborder off");
        assertTrue(off.contains(OFF) && farOut(off), off.toString());
        assertEquals(asList("Steve false BLUE"), Hosts.profiles());
        assertEquals(asList("message Steve \u00a77Your border is already toggled off"), host.run("cmd Steve isborder off"));
        // Each 100 ticks lets the default cooldown pass before the next toggle.
        host.run("tick 100");
        // toggle flips the stored value: from false back to true here.
        assertEquals(asList(ON), host.run("cmd Steve isborder toggle"));
        assertEquals(asList("Steve true BLUE"), Hosts.profiles());
        host.run("tick 100");
        assertTrue(host.run("cmd Steve isborder toggle").contains(OFF));
        host.run("tick 100");
        assertEquals(asList(ON), host.run("cmd Steve isborder on"));
    }

    @Test
    void setColorStoresTheColourUppercased() throws Exception {
        ExampleHost host = onIsland("v1_12_R1", null, "isborder.color");
        // The colour is taken in lower case and stored upper case.
        assertTrue(host.run("cmd Steve isborder setcolor red").contains(CHANGED));
        assertEquals(asList("Steve true RED"), Hosts.profiles());
        // The same colour in another case is still refused, since the stored colour is compared
        // without case.
        assertEquals(asList("message Steve \u00a77You can't change the border color with the same color!"), host.run("cmd Steve isborder setcolor RED"));
        assertEquals(asList(NO_COLOR), host.run("cmd Steve isborder setcolor purple"));
        // An unknown colour is refused as not permitted, and the stored row is unchanged.
        assertEquals(asList("Steve true RED"), Hosts.profiles());
    }

    @Test
    void cooldownHoldsForItsSecondsOfTicks() throws Exception {
        // Two seconds are 40 ticks, which the checks below count out.
        ExampleHost host = onIsland("v1_12_R1", "ToggleCooldown:\n  Seconds: 2\n", "isborder.toggle", "isborder.reload");
        assertTrue(host.run("cmd Steve isborder toggle").contains(OFF));
        assertEquals(asList(COOLDOWN), host.run("cmd Steve isborder toggle"));
        host.run("tick 39");
        // After 39 ticks the cooldown still holds.
        assertEquals(asList(COOLDOWN), host.run("cmd Steve isborder on"));
        host.run("tick 1");
        // The 40th tick ends it.
        assertEquals(asList(ON), host.run("cmd Steve isborder on"));

        Hosts.replace("plugins/IslandBorder/Settings.yml", "Enabled: true", "Enabled: false");
        host.run("cmd Steve isborder reload");
        // With Enabled set to false and reloaded, off and on follow at once without the cooldown
        // message.
        assertTrue(host.run("cmd Steve isborder off").contains(OFF));
        assertEquals(asList(ON), host.run("cmd Steve isborder on"));
    }

    @Test
    void permissionIslandAndConsoleAreChecked() throws Exception {
        ExampleHost host = onIsland("v1_12_R1", null);
        // The permission check comes before the island check: without permissions the message is
        // the permission one.
        assertEquals(asList(NO_PERMISSION), host.run("cmd Steve isborder"));
        assertEquals(asList(NO_PERMISSION), host.run("cmd Steve isborder toggle"));
        Hosts.run(host, "perm Steve isborder.gui", "perm Steve isborder.toggle", "tp Steve askyblock 500 64 0");
        // With permissions but off the island at 500,0, both the menu and the toggle are refused
        // with the island-only message.
        assertEquals(asList("message Steve \u00a77This command is available only on island"), host.run("cmd Steve isborder"));
        assertEquals(asList("message Steve \u00a77This command is available only on island"), host.run("cmd Steve isborder off"));
        // The console is refused with its own message.
        assertEquals(asList("message CONSOLE \u00a7cCommands aren't available in Console!"), host.run("cmd console isborder"));
    }

    @Test
    void anotherLanguageTakesItsOwnFile() throws Exception {
        ExampleHost host = onIsland("v1_12_R1", "Language: PL\n");
        assertEquals(asList("message CONSOLE \u00a7cKomenda nie jest dostępna w konsoli!"), host.run("cmd console isborder"));
        host.run("perm Steve isborder.gui");
        // The teleport into the plain world first prints the three far-out border packets, so
        // index 3 is the command's message.
        assertEquals(asList("message Steve \u00a77Komenda dostępna tylko na wyspie"), Hosts.run(host, "tp Steve world 0 64 0", "cmd Steve isborder").subList(3, 4));

        host = onIsland("v1_12_R1", "Language: de\n");
        // With Language: de the console still gets the English message.
        assertEquals(asList("message CONSOLE \u00a7cCommands aren't available in Console!"), host.run("cmd console isborder"));
        Locale locale = Locale.getDefault();
        // Under a Turkish default locale, String.toUpperCase without a locale turns "i" into a
        // dotted capital İ, so "it" would not become "IT"; the Italian message shows the language
        // name is matched without that change.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            host = onIsland("v1_12_R1", "Language: it\n");
            assertEquals(asList("message CONSOLE \u00a7cI comandi non sono disponibili in Console!"), host.run("cmd console isborder"));
        } finally {
            // The default locale is restored in finally, so later tests run under the old locale
            // even if the assert fails.
            Locale.setDefault(locale);
        }
    }
}
