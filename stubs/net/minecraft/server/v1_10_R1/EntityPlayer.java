package net.minecraft.server.v1_10_R1;

import net.minecraft.server.StandInEntityPlayer;

import org.bukkit.craftbukkit.entity.StandInPlayer;

/**
 * Stand-in for the v1_10_R1 EntityPlayer.
 */
public class EntityPlayer extends StandInEntityPlayer {

    public EntityPlayer(StandInPlayer player) {
        super(player);
    }
}
