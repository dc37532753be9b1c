package net.minecraft.server;

import org.bukkit.craftbukkit.entity.StandInPlayer;

/**
 * Stand-in for a player's connection, shared by the revisions: each packet that the client is
 * sent is printed, "border <player> <packet>".
 */
public class PlayerConnection {
    private final StandInPlayer player;

    PlayerConnection(StandInPlayer player) {
        this.player = player;
    }

    public void sendPacket(StandInBorderPacket packet) {
        player.getServer().print("border " + player.getName() + " " + packet);
    }
}
