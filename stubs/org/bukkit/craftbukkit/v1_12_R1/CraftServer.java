package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;

/**
 * Stand-in for the v1_12_R1 CraftBukkit server: its players are this revision's CraftPlayer.
 */
public class CraftServer extends StandInServer {

    @Override
    protected CraftPlayer newPlayer(String name) {
        return new CraftPlayer(this, name);
    }
}
