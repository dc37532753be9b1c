/*
 * Checks the update notice. A host started with update=9.9 sees a newer version, so the console
 * and any joining operator get the notice with both versions, while a non-operator gets nothing.
 * With update=1.0, which is the plug-in's own version, or with no update argument, nobody is told.
 */
package me.synoto.islandborder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class UpdateTest {
    static final String NOTICE = "\u00a7eThere is a new update available!";

    @Test
    void anotherVersionIsShownToTheConsoleAndJoiningOperators() throws Exception {
        ExampleHost host = Hosts.fresh("v1_12_R1", "ASkyBlock", "update=9.9");
        String version = host.getPlugin().getDescription().getVersion();
        List<String> console = host.getServer().getOutput();
        assertTrue(console.contains("message CONSOLE " + NOTICE), console.toString());
        assertTrue(console.contains("message CONSOLE \u00a7cPlugin version: \u00a7c\u00a7n" + version));
        assertTrue(console.contains("message CONSOLE \u00a7aUpdate version: \u00a7a\u00a7n9.9"));

        List<String> op = host.run("join Steve op");
        // The operator's join prints nine lines, and only two of them are checked here.
        assertEquals(9, op.size());
        assertTrue(op.contains("message Steve " + NOTICE));
        assertTrue(op.contains("message Steve \u00a7aUpdate version: \u00a7a\u00a7n9.9"));
        assertEquals(Collections.emptyList(), host.run("join Alex"));
    }

    @Test
    void theSameVersionOrNoAnswerGivesNoNotice() throws Exception {
        // A null entry starts the host with no update argument and also serves as the assertion
        // message.
        for (String update : new String[] {"update=1.0", null}) {
            ExampleHost host = update == null ? Hosts.fresh("v1_12_R1", "ASkyBlock") : Hosts.fresh("v1_12_R1", "ASkyBlock", update);
            assertEquals("1.0", host.getPlugin().getDescription().getVersion());
            assertFalse(host.getServer().getOutput().contains("message CONSOLE " + NOTICE), update);
            assertEquals(Collections.emptyList(), host.run("join Steve op"), update);
        }
    }
}
