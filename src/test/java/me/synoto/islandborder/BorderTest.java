/*
 * Tests of the border packets the plug-in sends to players, run on an example host under each
 * supported skyblock plug-in and server revision. Each test puts Steve on an island through
 * steveOnIsland, drives the host with event, teleport, tick and command lines, and compares the
 * printed packet lines with lists built by blue, farOut and all. The order of lines matters, since
 * assertEquals compares whole lists.
 */
package me.synoto.islandborder;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class BorderTest {

    /**
     * The packets of a blue border: size, centre, warning blocks.
     */
    static List<String> blue(String player, int x, int z, double size) {
        // The size is a double, so 100 prints as "100.0", and x and z are cast so 0 prints as
        // "0.0". The lerp part repeats the size with a duration of 0, because a blue border has no
        // transition.
        String border = " centre " + (double) x + " " + (double) z + " size " + size + " lerp " + size + " 0 warning 0";
        // A blue border is exactly three packets in this order: SET_SIZE, SET_CENTER,
        // SET_WARNING_BLOCKS.
        return asList("border " + player + " SET_SIZE" + border, "border " + player + " SET_CENTER" + border, "border " + player + " SET_WARNING_BLOCKS" + border);
    }

    static List<String> farOut(String player) {
        // Double.toString writes 14999992.0 as "1.4999992E7", which is the form
        // CommandsTest.farOut looks for.
        return blue(player, 0, 0, 14999992);
    }

    @SafeVarargs
    static List<String> all(List<String>... parts) {
        // The parts are joined in argument order, so the expected list keeps each player's packets
        // grouped and in sequence.
        List<String> lines = new ArrayList<>();
        for (List<String> part : parts) {
            lines.addAll(part);
        }
        return lines;
    }

    /**
     * Steve on his island of size 100 at 0,0 in the skyblock plug-in's world.
     */
    static ExampleHost steveOnIsland(String revision, String skyblock, String world) throws Exception {
        // fresh empties the plugins folder first, so no profile or settings carry over from an
        // earlier test.
        ExampleHost host = Hosts.fresh(revision, skyblock);
        Hosts.run(host, "join Steve", "tp Steve " + world + " 0 64 0", "island Steve 0 0 100");
        return host;
    }

    /**
     * Steve on his island triggers the refresh, and Alex, a visitor in its space, gets its border
     * too; Bob, whose value is false, triggers nothing on his own island.
     */
    private static void refreshReachesTheIslandSpace(String skyblock, String world) throws Exception {
        ExampleHost host = steveOnIsland("v1_12_R1", skyblock, world);
        // Alex stands at 10,-10 inside Steve's island of size 100 without owning it. Bob's island
        // at 1000 is switched off with isborder off before the tick.
        Hosts.run(host, "join Alex", "tp Alex " + world + " 10 64 -10", "join Bob", "tp Bob " + world + " 1000 64 0", "island Bob 1000 0 60", "perm Bob isborder.toggle", "cmd Bob isborder off");
        // Only Steve and Alex appear after 100 ticks, so Bob's island with the value false sends
        // nothing. The skyblock name is the failure message, which shows which plug-in broke.
        assertEquals(all(blue("Steve", 0, 0, 100), blue("Alex", 0, 0, 100)), host.run("tick 100"), skyblock);
    }

    @Test
    void refreshUnderASkyBlock() throws Exception {
        refreshReachesTheIslandSpace("ASkyBlock", "askyblock");
    }

    @Test
    void refreshUnderAcidIsland() throws Exception {
        refreshReachesTheIslandSpace("AcidIsland", "acidisland");
    }

    @Test
    void refreshUnderBentoBox() throws Exception {
        refreshReachesTheIslandSpace("BentoBox", "bentobox");
    }

    @Test
    void refreshUnderUSkyBlockUsesTheConfiguredRange() throws Exception {
        ExampleHost host = steveOnIsland("v1_12_R1", "uSkyBlock", "uskyblock");
        Hosts.run(host, "join Alex", "island Alex 1000 0 100", "tp Alex uskyblock 10 64 -10", "join Bob", "tp Bob world 0 64 0", "island Bob 0 0 100");
        // Steve's border is 128 wide, from protectionRange, and not the island's 100. Alex stands
        // in Steve's space but owns a different island, so Alex gets the far-out border; Bob in
        // the plain world gets nothing.
        assertEquals(all(blue("Steve", 0, 0, 128), farOut("Alex")), host.run("tick 100"));
        Hosts.replace("plugins/uSkyBlock/config.yml", "protectionRange: 128", "protectionRange: 20");
        // start, unlike fresh, keeps the edited config, so the new host reads protectionRange 20.
        host = Hosts.start("v1_12_R1", "uSkyBlock");
        Hosts.run(host, "join Steve", "tp Steve uskyblock 10 64 0", "island Steve 0 0 100");
        assertEquals(blue("Steve", 0, 0, 20), host.run("tick 100"));
        host.run("tp Steve uskyblock 11 64 0");
        // With a range of 20 centred on 0, x=10 still gets the border and x=11 gets the far-out
        // one.
        assertEquals(farOut("Steve"), host.run("tick 100"));
    }

    @Test
    void colourAddsALerpAndTheNetherGetsNothing() throws Exception {
        ExampleHost host = steveOnIsland("v1_12_R1", "ASkyBlock", "askyblock");
        host.run("perm Steve isborder.color");
        host.run("cmd Steve isborder setcolor red");
        // Red adds a LERP_SIZE packet after the three blue ones, from 100.0 down to 99.0 over
        // 20000000.
        assertEquals(all(blue("Steve", 0, 0, 100), asList("border Steve LERP_SIZE centre 0.0 0.0 size 100.0 lerp 99.0 20000000 warning 0")), host.run("tick 100"));
        host.run("cmd Steve isborder setcolor green");
        // Green lerps from 99.8 up to 100.0, so the border ends at the island's size.
        assertEquals(all(blue("Steve", 0, 0, 100), asList("border Steve LERP_SIZE centre 0.0 0.0 size 99.8 lerp 100.0 20000000 warning 0")), host.run("tick 100"));
        host.run("tp Steve askyblock_nether 0 64 0");
        // An exit event in the Nether prints nothing at all, not even the far-out border.
        assertEquals(Collections.emptyList(), host.run("fire exit Steve"));
    }

    @Test
    void everyRevisionsAdapterSendsTheBorder() throws Exception {
        for (String revision : StartTest.REVISIONS) {
            ExampleHost host = steveOnIsland(revision, "ASkyBlock", "askyblock");
            // The revision is the failure message, naming the adapter that sent something else.
            assertEquals(blue("Steve", 0, 0, 100), host.run("tick 100"), revision);
        }
    }

    @Test
    void aSkyBlockEvents() throws Exception {
        ExampleHost host = steveOnIsland("v1_12_R1", "ASkyBlock", "askyblock");
        // Under ASkyBlock an enter event sends nothing at once; nine ticks still show nothing and
        // the tenth sends the border.
        assertEquals(Collections.emptyList(), Hosts.run(host, "fire enter Steve", "tick 9"));
        assertEquals(blue("Steve", 0, 0, 100), host.run("tick 1"));
        // A join event sends the border at once, without waiting for a tick.
        assertEquals(blue("Steve", 0, 0, 100), host.run("fire join Steve"));
        assertEquals(blue("Steve", 0, 0, 100), host.run("tick 10"));
        assertEquals(farOut("Steve"), host.run("fire leave Steve"));
        assertEquals(farOut("Steve"), host.run("fire reset Steve"));
        host.run("tp Steve askyblock 500 64 500");
        // Away from the island at 500,500, leave and reset send nothing, while exit still sends
        // the far-out border.
        assertEquals(Collections.emptyList(), Hosts.run(host, "fire leave Steve", "fire reset Steve"));
        assertEquals(farOut("Steve"), host.run("fire exit Steve"));
        Hosts.run(host, "tp Steve askyblock 0 64 0", "perm Steve isborder.toggle", "cmd Steve isborder off");
        // Once the value is off, enter, join and ticks send nothing.
        assertEquals(Collections.emptyList(), Hosts.run(host, "fire enter Steve", "fire join Steve", "tick 10"));
    }

    @Test
    void acidIslandEvents() throws Exception {
        ExampleHost host = steveOnIsland("v1_12_R1", "AcidIsland", "acidisland");
        assertEquals(Collections.emptyList(), host.run("fire enter Steve"));
        assertEquals(blue("Steve", 0, 0, 100), host.run("tick 10"));
        // Unlike ASkyBlock, a join event under AcidIsland sends nothing at once; the border comes
        // on the next ten ticks.
        assertEquals(Collections.emptyList(), host.run("fire join Steve"));
        assertEquals(blue("Steve", 0, 0, 100), host.run("tick 10"));
        assertEquals(farOut("Steve"), host.run("fire reset Steve"));
        host.run("tp Steve acidisland 500 64 500");
        assertEquals(Collections.emptyList(), host.run("fire reset Steve"));
        assertEquals(farOut("Steve"), host.run("fire leave Steve"));
        assertEquals(farOut("Steve"), host.run("fire exit Steve"));
        host.run("tp Steve acidisland_nether 0 64 0");
        // As under ASkyBlock, exit in the Nether sends nothing.
        assertEquals(Collections.emptyList(), host.run("fire exit Steve"));
    }

    @Test
    void bentoBoxEvents() throws Exception {
        ExampleHost host = steveOnIsland("v1_12_R1", "BentoBox", "bentobox");
        assertEquals(Collections.emptyList(), host.run("fire enter Steve"));
        assertEquals(blue("Steve", 0, 0, 100), host.run("tick 10"));
        // A create event sends nothing at once; the border follows on the tick.
        assertEquals(Collections.emptyList(), host.run("fire create Steve"));
        assertEquals(blue("Steve", 0, 0, 100), host.run("tick 10"));
        assertEquals(farOut("Steve"), host.run("fire reset Steve"));
        host.run("tp Steve world 0 64 0");
        // In the plain world, enter, ticks and reset all send nothing.
        assertEquals(Collections.emptyList(), Hosts.run(host, "fire enter Steve", "tick 10", "fire reset Steve"));
        assertEquals(farOut("Steve"), host.run("fire exit Steve"));
    }

    @Test
    void aChangeOfWorldClearsTheBorder() throws Exception {
        ExampleHost host = steveOnIsland("v1_12_R1", "ASkyBlock", "askyblock");
        // A teleport within the skyblock world sends nothing, even off the island.
        assertEquals(Collections.emptyList(), host.run("tp Steve askyblock 500 64 500"));
        // A teleport into another world sends the far-out border.
        assertEquals(farOut("Steve"), host.run("tp Steve world 0 64 0"));
    }
}
