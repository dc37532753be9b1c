/*
 * Handles two plain Bukkit player events. A world change removes the player's border from the
 * shared Cache. When an operator joins and Main reports a newer version, that operator is shown an
 * update notice. The notice lines use & colour codes, which are turned into the § section sign
 * that Minecraft reads as formatting.
 */
package me.synoto.islandborder.PluginBorder.Listener;

import java.io.IOException;

import me.synoto.islandborder.Main;
import me.synoto.islandborder.Methods;
import me.synoto.islandborder.PluginBorder.Cache;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginListener extends Methods implements Listener {

    @EventHandler
    private void onWorldChange(PlayerChangedWorldEvent e) {
        // Any world change drops the border, and the island listeners set it again on the next
        // enter or join event.
        Cache.getInstance().removeBorder(e.getPlayer());
    }

    @EventHandler
    private void onPlayerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // Only operators see the notice, and only while Main.isUpdateAvailable is true.
        if (Main.isUpdateAvailable() && p.isOp()) {
            try {
                final String chr = "§";
                final String version = JavaPlugin.getPlugin(Main.class).getDescription().getVersion();
                // The first line of the response is shown as the update version.
                final String spigotVersion = Main.requestUpdateVersion();
                // Each & becomes §, so "&f&m" gives white strikethrough text, which draws the
                // divider line.
                p.sendMessage("&f&m-------------------------------".replace("&", chr));
                p.sendMessage(" ");
                p.sendMessage("&eThere is a new update available!".replace("&", chr));
                p.sendMessage(" ");
                // The version comes from this plugin's own description and is appended after the
                // colour codes, so it is shown underlined.
                p.sendMessage("&cPlugin version: &c&n".replace("&", chr) + version);
                p.sendMessage("&aUpdate version: &a&n".replace("&", chr) + spigotVersion);
                p.sendMessage(" ");
                p.sendMessage("&lhttps://www.spigotmc.org/resources/56320/".replace("&", chr));
                p.sendMessage("&f&m-------------------------------".replace("&", chr));
            } catch (IOException ex) {
                Bukkit.getLogger().severe("Can't connect to SpigotMC!");
            }
        }

    }
}
