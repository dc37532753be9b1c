package net.minecraft.server.v1_9_R1;

import net.minecraft.server.StandInWorldBorder;

/**
 * Stand-in for the v1_9_R1 WorldBorder.
 */
public class WorldBorder extends StandInWorldBorder {
}
