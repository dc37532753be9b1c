package net.minecraft.server.v1_9_R2;

import net.minecraft.server.StandInWorldBorder;

/**
 * Stand-in for the v1_9_R2 WorldBorder.
 */
public class WorldBorder extends StandInWorldBorder {
}
