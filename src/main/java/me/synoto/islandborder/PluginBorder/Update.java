/*
 * Refreshes island borders for players whose profile value is "true", using whichever single
 * skyblock plugin is enabled, checked in the order ASkyBlock, AcidIsland, BentoBox, uSkyBlock. For
 * the first three it handles each island at most once per run, asking Cache to send that island's
 * border to every online player inside it. uSkyBlock players are handled one by one through
 * Cache.updateBorderUS, which also resets the border of players off their island.
 */
package me.synoto.islandborder.PluginBorder;

import com.wasteofplastic.askyblock.ASkyBlockAPI;
import com.wasteofplastic.askyblock.Island;

import java.util.ArrayList;

import me.synoto.islandborder.Methods;
import me.synoto.islandborder.PluginFiles.Profile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import world.bentobox.bentobox.BentoBox;

public class Update implements Runnable {
	
	private Methods methods = new Methods();
	private Profile profile = new Profile();

	@Override
	public void run() {
		
		// This is an else-if chain, so only the first enabled plugin is served even if several are
		// installed.
		if(methods.isASkyBlockEnabled()) {

			// Built fresh on each run. If two toggled-on players share an island, it is updated
			// once; the linear contains relies on the island's equals.
			ArrayList<Island> processed = new ArrayList<Island>();

			for(Player p : Bukkit.getServer().getOnlinePlayers()) {
				
				// Only toggled-on players trigger an update, but the island update then reaches
				// everyone inside the island, whatever their own setting.
				if(profile.getValue(p).equals("true")) {
					
					if(p.isOnline()) {

						if(ASkyBlockAPI.getInstance().playerIsOnIsland(p)) {

							// This is the island at the player's location, which may belong to
							// someone else.
							Island is = ASkyBlockAPI.getInstance().getIslandAt(p.getLocation());

							if(is != null && !processed.contains(is)) {
								processed.add(is);

								Cache.getInstance().updateBorderIS(is);
							}

						}
					}
				}
			}
		}else if(methods.isAcidIslandEnabled()) {
			ArrayList<com.wasteofplastic.acidisland.Island> processed = new ArrayList<com.wasteofplastic.acidisland.Island>();

			for(Player p : Bukkit.getServer().getOnlinePlayers()) {

				if(profile.getValue(p).equals("true")) {
					
					if(p.isOnline()) {
						
						if(com.wasteofplastic.acidisland.ASkyBlockAPI.getInstance().playerIsOnIsland(p)) {

							com.wasteofplastic.acidisland.Island ai = com.wasteofplastic.acidisland.ASkyBlockAPI.getInstance().getIslandAt(p.getLocation());

							if(ai != null && !processed.contains(ai)) {
								processed.add(ai);

								Cache.getInstance().updateBorderAI(ai);
							}

						}
					}
				}
			}
		}else if(methods.isBentoBoxEnabled()) {
			ArrayList<world.bentobox.bentobox.database.objects.Island> processed = new ArrayList<world.bentobox.bentobox.database.objects.Island>();

			for(Player p : Bukkit.getServer().getOnlinePlayers()) {

				if(profile.getValue(p).equals("true")) {
					
					if(p.isOnline()) {
						
						if(methods.isOnBentoBoxWorld(p)) {
							
							if (methods.isOnBentoBoxIsland(p)) {

								// Here the island is looked up by the player's UUID in their
								// current world, not by location.
								world.bentobox.bentobox.database.objects.Island bb = BentoBox.getInstance().getIslands().getIsland(p.getWorld(), p.getUniqueId());

								if(bb != null && !processed.contains(bb)) {
									processed.add(bb);

									Cache.getInstance().updateBorderBB(bb);
								}
							}
						}
					}
				}
			}
		}else if(methods.isUSkyBlockEnabled()) {
			// No processed list is needed, since each call sends only to this player.
			for(Player p : Bukkit.getOnlinePlayers()) {
				
				if(profile.getValue(p).equals("true")) {
					
					if(p.isOnline()) {
						
						// Only the world is checked here; updateBorderUS decides between sending
						// and resetting by whether the player is on their island.
						if(methods.isOnUSkyBlockWorld(p)) {
							
					        Cache.getInstance().updateBorderUS(p);
						}
					}
				}
			}
		}
	}
}
