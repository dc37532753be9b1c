package net.minecraft.server.v1_13_R2;

import net.minecraft.server.StandInBorderPacket;

/**
 * Stand-in for the v1_13_R2 PacketPlayOutWorldBorder.
 */
public class PacketPlayOutWorldBorder extends StandInBorderPacket {

    public PacketPlayOutWorldBorder(WorldBorder border, EnumWorldBorderAction action) {
        super(border, action);
    }
}
