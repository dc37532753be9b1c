/*
 * Registers three MVdWPlaceholderAPI placeholders, isborder_status, isborder_size and
 * isborder_color, each as an anonymous replacer that reads the requesting player's profile or
 * island. hook must be called for the placeholders to exist. The size replacer uses the skyblock
 * checks inherited from Methods and takes the first enabled plugin in the order ASkyBlock,
 * AcidIsland, BentoBox, uSkyBlock. The replacers write their result into this object's fields
 * before returning it, so those fields are shared by every call of the same placeholder.
 */
package me.synoto.islandborder.PluginSupport.Placeholders;

import be.maximvdw.placeholderapi.PlaceholderReplaceEvent;
import be.maximvdw.placeholderapi.PlaceholderReplacer;

import com.wasteofplastic.askyblock.ASkyBlockAPI;

import me.synoto.islandborder.Main;
import me.synoto.islandborder.Methods;
import me.synoto.islandborder.PluginFiles.Messages;
import me.synoto.islandborder.PluginFiles.Profile;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import world.bentobox.bentobox.BentoBox;

public class MVdWPlaceholderAPI extends Methods {

    /**
     * This is the last size result. When no supported skyblock plugin is enabled, no branch
     * assigns it, so it keeps its earlier value, or null before any write.
     */
    private String retr;
    private String status;
    private String color;

    private Profile profile = new Profile();
    private Messages messages = new Messages();

    public void hook(){
        be.maximvdw.placeholderapi.PlaceholderAPI.registerPlaceholder(JavaPlugin.getPlugin(Main.class), "isborder_status", new PlaceholderReplacer() {
            public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
                Player p = e.getPlayer();
                // The profile value is matched exactly and case-sensitively against "true" and
                // "false". Anything else, including "TRUE", gives a single space.
                if(profile.getValue(p).equals("true")){
                    status = messages.PlaceholderAPIActivated();
                }else if(profile.getValue(p).equals("false")){
                    status = messages.PlaceholderAPIDeactivated();
                }else{
                    status = " ";
                }
                return status;
            }
        });

        be.maximvdw.placeholderapi.PlaceholderAPI.registerPlaceholder(JavaPlugin.getPlugin(Main.class), "isborder_size", new PlaceholderReplacer() {
            @Override
            public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
                Player p = e.getPlayer();
                if(isASkyBlockEnabled()) {
                    if(ASkyBlockAPI.getInstance().playerIsOnIsland(p)) {
                        // Reads the protection size of the island at the player's location,
                        // formatted so that 100 becomes "100x100". A player not on an island gets
                        // a single space.
                        int size = ASkyBlockAPI.getInstance().getIslandAt(p.getLocation()).getProtectionSize();
                        retr = size + "x" + size;
                    }else{
                        retr = " ";
                    }
                }else if(isAcidIslandEnabled()){
                    if(com.wasteofplastic.acidisland.ASkyBlockAPI.getInstance().playerIsOnIsland(p)) {
                        int size = com.wasteofplastic.acidisland.ASkyBlockAPI.getInstance().getIslandAt(p.getLocation()).getProtectionSize();
                        retr = size + "x" + size;
                    }else{
                        retr = " ";
                    }
                }else if(isBentoBoxEnabled()){
                    if(isOnBentoBoxWorld(p)) {
                        // BentoBox looks up the island belonging to the player's UUID in the
                        // current world, not the island the player is standing on, and reads its
                        // protection range.
                        int size = BentoBox.getInstance().getIslands().getIsland(p.getWorld(), p.getUniqueId()).getProtectionRange();
                        retr = size + "x" + size;
                    }else{
                        retr = " ";
                    }
                }else if(isUSkyBlockEnabled()){
                    if(isOnUSkyBlockWorld(p)){
                        // The radius lookup takes no player, so every player in a uSkyBlock world
                        // gets the same value.
                        int size = getUSkyBlockIslandRadius();
                        retr = size + "x" + size;
                    }else{
                        retr = " ";
                    }
                }
                return retr;
            }
        });

        be.maximvdw.placeholderapi.PlaceholderAPI.registerPlaceholder(JavaPlugin.getPlugin(Main.class), "isborder_color", new PlaceholderReplacer() {
            @Override
            public String onPlaceholderReplace(PlaceholderReplaceEvent e) {
                Player p = e.getPlayer();
                // Color names match case-insensitively and map to the configured messages. Unknown
                // or unset values give a single space.
                if(profile.getColorValue(p).equalsIgnoreCase("Red")){
                    color = messages.RED();
                }else if(profile.getColorValue(p).equalsIgnoreCase("Blue")){
                    color = messages.BLUE();
                }else if(profile.getColorValue(p).equalsIgnoreCase("Green")){
                    color = messages.GREEN();
                }else {
                    color = " ";
                }
                return color;
            }
        });
    }
}
