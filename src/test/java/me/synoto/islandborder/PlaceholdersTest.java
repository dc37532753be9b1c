/*
 * Checks the status, size and colour placeholders through both the PlaceholderAPI and
 * MVdWPlaceholderAPI stubs, for a player on an island set to 100 under ASkyBlock, BentoBox and
 * uSkyBlock. Each host starts fresh with both placeholder plug-ins loaded.
 */
package me.synoto.islandborder;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import org.junit.jupiter.api.Test;

class PlaceholdersTest {
    /**
     * The three values are joined with | so that one reply shows all of them, in the order status,
     * size, colour.
     */
    static final String PAPI = "papi Steve %isborder_status%|%isborder_size%|%isborder_color%";
    static final String MVDW = "mvdw Steve {isborder_status}|{isborder_size}|{isborder_color}";

    static ExampleHost steveOnIsland(String skyblock, String world) throws Exception {
        ExampleHost host = Hosts.fresh("v1_12_R1", skyblock, "PlaceholderAPI", "MVdWPlaceholderAPI");
        Hosts.run(host, "join Steve", "tp Steve " + world + " 0 64 0", "island Steve 0 0 100", "perm Steve isborder.toggle", "perm Steve isborder.color");
        return host;
    }

    @Test
    void statusSizeAndColourUnderASkyBlock() throws Exception {
        ExampleHost host = steveOnIsland("ASkyBlock", "askyblock");
        assertEquals(asList("papi Steve \u00a7aActivated|100x100|\u00a7bBlue"), host.run(PAPI));
        assertEquals(asList("mvdw Steve \u00a7aActivated|100x100|\u00a7bBlue"), host.run(MVDW));
        // Turns the border off, waits out the cooldown, picks red and moves 500 blocks from the
        // island centre, after which the size comes back empty.
        Hosts.run(host, "cmd Steve isborder off", "tick 100", "cmd Steve isborder setcolor red", "tp Steve askyblock 500 64 0");
        assertEquals(asList("papi Steve \u00a7cDeactivated||\u00a7cRed"), host.run(PAPI));
        // Where PlaceholderAPI gives an empty size, MVdW gives a single space.
        assertEquals(asList("mvdw Steve \u00a7cDeactivated| |\u00a7cRed"), host.run(MVDW));
    }

    @Test
    void sizeUnderBentoBoxAndUSkyBlock() throws Exception {
        ExampleHost host = steveOnIsland("BentoBox", "bentobox");
        host.run("tp Steve bentobox 500 64 0");
        assertEquals(asList("papi Steve 100x100"), host.run("papi Steve %isborder_size%"));
        assertEquals(asList("mvdw Steve 100x100"), host.run("mvdw Steve {isborder_size}"));
        // In world, which is not the skyblock world, the size is empty, while under BentoBox it
        // stayed 100x100 even 500 blocks off the island.
        host.run("tp Steve world 0 64 0");
        assertEquals(asList("papi Steve "), host.run("papi Steve %isborder_size%"));
        assertEquals(asList("mvdw Steve  "), host.run("mvdw Steve {isborder_size}"));

        host = steveOnIsland("uSkyBlock", "uskyblock");
        // Under uSkyBlock the expected size is 128x128, although the island command set 100.
        assertEquals(asList("papi Steve 128x128"), host.run("papi Steve %isborder_size%"));
        assertEquals(asList("mvdw Steve 128x128"), host.run("mvdw Steve {isborder_size}"));
    }
}
