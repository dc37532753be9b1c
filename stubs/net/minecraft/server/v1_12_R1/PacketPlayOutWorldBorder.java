package net.minecraft.server.v1_12_R1;

import net.minecraft.server.StandInBorderPacket;

/**
 * Stand-in for the v1_12_R1 PacketPlayOutWorldBorder.
 */
public class PacketPlayOutWorldBorder extends StandInBorderPacket {

    public PacketPlayOutWorldBorder(WorldBorder border, EnumWorldBorderAction action) {
        super(border, action);
    }
}
