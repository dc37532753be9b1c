package net.minecraft.server;

import org.bukkit.craftbukkit.entity.StandInPlayer;

/**
 * Shared base of each revision's stand-in EntityPlayer: the player's connection to its client.
 */
public abstract class StandInEntityPlayer {
    public final PlayerConnection playerConnection;

    protected StandInEntityPlayer(StandInPlayer player) {
        playerConnection = new PlayerConnection(player);
    }
}
