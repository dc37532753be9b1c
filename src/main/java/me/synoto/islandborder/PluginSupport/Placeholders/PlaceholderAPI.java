/*
 * Serves isborder placeholders through PlaceholderAPI's EZPlaceholderHook, answering status, size
 * and color for a player from their profile, the configured messages and whichever skyblock plugin
 * Methods reports as enabled. Unlike the MVdW hook, it returns each result directly instead of
 * storing it in a field. It also uses empty strings where that hook uses a space, and returns null
 * for anything it cannot answer.
 */
package me.synoto.islandborder.PluginSupport.Placeholders;

import com.wasteofplastic.askyblock.ASkyBlockAPI;

import me.clip.placeholderapi.external.EZPlaceholderHook;
import me.synoto.islandborder.Main;
import me.synoto.islandborder.Methods;
import me.synoto.islandborder.PluginFiles.Messages;
import me.synoto.islandborder.PluginFiles.Profile;

import org.bukkit.entity.Player;

import world.bentobox.bentobox.BentoBox;

public class PlaceholderAPI extends EZPlaceholderHook{

    private Main plugin;

    private Messages messages = new Messages();
    private Profile profile = new Profile();
    private Methods methods = new Methods();

    public PlaceholderAPI(Main plugin){
        // This registers under the identifier isborder, so the identifier passed in is the part
        // after it, e.g. status for %isborder_status%.
        super(plugin, "isborder");
        this.plugin = plugin;
    }

    public String onPlaceholderRequest(Player p, String identifier){

        // Status is handled before the null-player check. A value other than exactly "true" or
        // "false" skips the remaining identifier checks and reaches null.
        if(identifier.equalsIgnoreCase("status")){
            if(profile.getValue(p).equals("true")){
                return messages.PlaceholderAPIActivated();
            }else if(profile.getValue(p).equals("false")){
                return messages.PlaceholderAPIDeactivated();
            }
        }

        // Size and color need a player, so a null player gets an empty string.
        if(p == null){
            return "";
        }

        if(identifier.equalsIgnoreCase("size")){
            // Uses the same plugin order as the MVdW hook. With none of the four enabled, a size
            // request reaches null.
            if(methods.isASkyBlockEnabled()) {
                if(ASkyBlockAPI.getInstance().playerIsOnIsland(p)) {
                    int size = ASkyBlockAPI.getInstance().getIslandAt(p.getLocation()).getProtectionSize();
                    return size + "x" + size;
                }else{
                    return "";
                }
            }else if(methods.isAcidIslandEnabled()){
                if(com.wasteofplastic.acidisland.ASkyBlockAPI.getInstance().playerIsOnIsland(p)) {
                    int size = com.wasteofplastic.acidisland.ASkyBlockAPI.getInstance().getIslandAt(p.getLocation()).getProtectionSize();
                    return size + "x" + size;
                }else{
                    return "";
                }
            }else if(methods.isBentoBoxEnabled()){
                if(methods.isOnBentoBoxWorld(p)) {
                    // BentoBox looks up the island belonging to the player's UUID in the current
                    // world, not the island at their location.
                    int size = BentoBox.getInstance().getIslands().getIsland(p.getWorld(), p.getUniqueId()).getProtectionRange();
                    return size + "x" + size;
                }else{
                    return "";
                }
            }else if(methods.isUSkyBlockEnabled()){
                if(methods.isOnUSkyBlockWorld(p)){
                    int size = methods.getUSkyBlockIslandRadius();
                    return size + "x" + size;
                }else{
                    return "";
                }
            }
        }

        if(identifier.equalsIgnoreCase("color")){
            if(profile.getColorValue(p).equalsIgnoreCase("Red")){
                return messages.RED();
            }else if(profile.getColorValue(p).equalsIgnoreCase("Blue")){
                return messages.BLUE();
            }else if(profile.getColorValue(p).equalsIgnoreCase("Green")){
                return messages.GREEN();
            }
        }

        // Reached for unknown identifiers, unmatched colors, and status or size requests that no
        // branch answered.
        return null;
    }

}
