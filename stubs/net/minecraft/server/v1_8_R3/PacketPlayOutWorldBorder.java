package net.minecraft.server.v1_8_R3;

import net.minecraft.server.StandInBorderPacket;

/**
 * Stand-in for the v1_8_R3 PacketPlayOutWorldBorder.
 */
public class PacketPlayOutWorldBorder extends StandInBorderPacket {

    public PacketPlayOutWorldBorder(WorldBorder border, EnumWorldBorderAction action) {
        super(border, action);
    }
}
