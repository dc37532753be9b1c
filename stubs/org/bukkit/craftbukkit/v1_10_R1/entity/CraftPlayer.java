package org.bukkit.craftbukkit.v1_10_R1.entity;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.craftbukkit.entity.StandInPlayer;

/**
 * Stand-in for the v1_10_R1 CraftPlayer: its handle is this revision's EntityPlayer.
 */
public class CraftPlayer extends StandInPlayer {
    private final EntityPlayer handle = new EntityPlayer(this);

    public CraftPlayer(StandInServer server, String name) {
        super(server, name);
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
