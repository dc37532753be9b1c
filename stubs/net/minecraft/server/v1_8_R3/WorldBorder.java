package net.minecraft.server.v1_8_R3;

import net.minecraft.server.StandInWorldBorder;

/**
 * Stand-in for the v1_8_R3 WorldBorder.
 */
public class WorldBorder extends StandInWorldBorder {
}
