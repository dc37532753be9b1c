/*
 * Sends a client-side world border around an island to one player through raw v1_9_R2 packets, so
 * only that player sees it. sendBorder skips players in the Nether. It builds a throwaway
 * WorldBorder and picks a look from the player's stored border color. setBorder then sends size,
 * center and warning distance, and the red and green cases add a size-lerp packet. The client
 * colors a border by its motion, and the three looks rely on that.
 */
package me.synoto.islandborder.PluginSupport.NMS;

import me.synoto.islandborder.Methods;
import me.synoto.islandborder.PluginFiles.Profile;

import net.minecraft.server.v1_9_R2.EntityPlayer;
import net.minecraft.server.v1_9_R2.PacketPlayOutWorldBorder;
import net.minecraft.server.v1_9_R2.WorldBorder;

import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class v1_9_R2 implements NMS {

    private Profile profile = new Profile();

    public void sendBorder(Player p, double x, double z, double radius) {
        if(!new Methods().isInNether(p)) {
            WorldBorder worldBorder = new WorldBorder();
            worldBorder.setCenter(x, z);
            worldBorder.setSize(radius);
            // With a warning distance of 0 blocks, the SET_WARNING_BLOCKS packet in setBorder
            // sends 0.
            worldBorder.setWarningDistance(0);

            CraftPlayer craftPlayer = (CraftPlayer) p;
            EntityPlayer entityPlayer = craftPlayer.getHandle();

            // The color match is case-insensitive, and a value matching none of the three colors
            // sends nothing. Blue is a border that doesn't move, which the client draws blue.
            if (profile.getColorValue(p).equalsIgnoreCase("BLUE")) {
                //Blue border
                setBorder(entityPlayer, worldBorder);
            }
            if (profile.getColorValue(p).equalsIgnoreCase("RED")) {
                //Red border
                setBorder(entityPlayer, worldBorder);
                // Shrinking by one block over 20,000,000 ms (about 5.6 hours) makes the client
                // draw the border red. This LERP_SIZE packet comes after the SET_SIZE one, so the
                // moving size takes over.
                worldBorder.transitionSizeBetween(radius, radius - 1, 20000000L);
                PacketPlayOutWorldBorder packet = new PacketPlayOutWorldBorder(worldBorder,
                        PacketPlayOutWorldBorder.EnumWorldBorderAction.LERP_SIZE);
                entityPlayer.playerConnection.sendPacket(packet);
            }
            if (profile.getColorValue(p).equalsIgnoreCase("GREEN")) {
                //Green border
                setBorder(entityPlayer, worldBorder);
                // The target works out to radius itself (radius - 0.1 + 0.1), so the border grows
                // from radius - 0.2 to radius, e.g. 99.8 to 100, which the client draws green.
                worldBorder.transitionSizeBetween(radius - 0.2, radius - 0.1 + 0.1, 20000000L);
                PacketPlayOutWorldBorder packet = new PacketPlayOutWorldBorder(worldBorder,
                        PacketPlayOutWorldBorder.EnumWorldBorderAction.LERP_SIZE);
                entityPlayer.playerConnection.sendPacket(packet);
            }
        }
    }

    /**
     * Sends the fixed border as three packets built from the same WorldBorder, in order: size,
     * then center, then warning blocks.
     */
    void setBorder(EntityPlayer entityPlayer, WorldBorder worldBorder) {
        PacketPlayOutWorldBorder sizePacket = new PacketPlayOutWorldBorder(worldBorder,
                PacketPlayOutWorldBorder.EnumWorldBorderAction.SET_SIZE);
        entityPlayer.playerConnection.sendPacket(sizePacket);

        PacketPlayOutWorldBorder centerPacket = new PacketPlayOutWorldBorder(worldBorder,
                PacketPlayOutWorldBorder.EnumWorldBorderAction.SET_CENTER);
        entityPlayer.playerConnection.sendPacket(centerPacket);

        PacketPlayOutWorldBorder warning = new PacketPlayOutWorldBorder(worldBorder,
                PacketPlayOutWorldBorder.EnumWorldBorderAction.SET_WARNING_BLOCKS);
        entityPlayer.playerConnection.sendPacket(warning);
    }

}
