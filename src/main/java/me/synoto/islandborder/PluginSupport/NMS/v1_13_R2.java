/*
 * Shows one player a world border that only that player's client sees: a standalone WorldBorder is
 * filled in and its state goes out as packets on the player's own connection, leaving the world's
 * border alone. Nothing is sent while the player is in the nether. The stored colour picks the
 * look: BLUE sends a fixed border, and RED and GREEN send the same fixed border plus a slow shrink
 * or growth, which the client draws red or green.
 */
package me.synoto.islandborder.PluginSupport.NMS;

import me.synoto.islandborder.Methods;
import me.synoto.islandborder.PluginFiles.Profile;

import net.minecraft.server.v1_13_R2.EntityPlayer;
import net.minecraft.server.v1_13_R2.PacketPlayOutWorldBorder;
import net.minecraft.server.v1_13_R2.WorldBorder;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class v1_13_R2
    implements NMS {
    private Profile profile = new Profile();

    @Override
    public void sendBorder(Player p, double x, double z, double radius) {
        if (!new Methods().isInNether(p)) {
            WorldBorder worldBorder = new WorldBorder();
            worldBorder.setCenter(x, z);
            worldBorder.setSize(radius);
            worldBorder.setWarningDistance(0);
            CraftPlayer craftPlayer = (CraftPlayer)p;
            EntityPlayer entityPlayer = craftPlayer.getHandle();
            // The colour is read again for each branch and compared ignoring case; a value
            // matching none of the three sends nothing.
            if (this.profile.getColorValue(p).equalsIgnoreCase("BLUE")) {
                this.setBorder(entityPlayer, worldBorder);
            }
            if (this.profile.getColorValue(p).equalsIgnoreCase("RED")) {
                this.setBorder(entityPlayer, worldBorder);
                // Radius 100 runs from 100 to 99 over 20000000 ms; the LERP_SIZE packet is built
                // after this call so that it carries the transition.
                worldBorder.transitionSizeBetween(radius, radius - 1.0, 20000000L);
                PacketPlayOutWorldBorder packet = new PacketPlayOutWorldBorder(worldBorder, PacketPlayOutWorldBorder.EnumWorldBorderAction.LERP_SIZE);
                entityPlayer.playerConnection.sendPacket(packet);
            }
            if (this.profile.getColorValue(p).equalsIgnoreCase("GREEN")) {
                this.setBorder(entityPlayer, worldBorder);
                // Radius 100 runs from 99.8 to 100.0, so the border grows; the end value works out
                // to radius itself.
                worldBorder.transitionSizeBetween(radius -0.2, radius -0.1 + 0.1, 20000000L);
                PacketPlayOutWorldBorder packet = new PacketPlayOutWorldBorder(worldBorder, PacketPlayOutWorldBorder.EnumWorldBorderAction.LERP_SIZE);
                entityPlayer.playerConnection.sendPacket(packet);
            }
        }
    }

    /**
     * Size, centre and warning distance each go as their own packet, read from the border's state
     * at that moment, so callers must set those first.
     */
    void setBorder(EntityPlayer entityPlayer, WorldBorder worldBorder) {
        PacketPlayOutWorldBorder sizePacket = new PacketPlayOutWorldBorder(worldBorder, PacketPlayOutWorldBorder.EnumWorldBorderAction.SET_SIZE);
        entityPlayer.playerConnection.sendPacket(sizePacket);
        PacketPlayOutWorldBorder centerPacket = new PacketPlayOutWorldBorder(worldBorder, PacketPlayOutWorldBorder.EnumWorldBorderAction.SET_CENTER);
        entityPlayer.playerConnection.sendPacket(centerPacket);
        PacketPlayOutWorldBorder warning = new PacketPlayOutWorldBorder(worldBorder, PacketPlayOutWorldBorder.EnumWorldBorderAction.SET_WARNING_BLOCKS);
        entityPlayer.playerConnection.sendPacket(warning);
    }
}
