/*
 * Hook that sends a player a client-side world border.
 */
package me.synoto.islandborder.PluginSupport.NMS;

import org.bukkit.entity.Player;

public interface NMS {

    void sendBorder(Player player, double x, double z, double radius);

}
