/*
 * Sends each player a border centred on an island, with a radius taken from the island's
 * protection size or range, and passes it to Main.nms.sendBorder. There is one set of overloads
 * per island type. The package-private overloads collect every online player whose location the
 * island reports as inside its island space, while the public ones wrap a single online player.
 * Both feed private list-taking overloads that read the centre once and send the same values to
 * each player. uSkyBlock is handled per player, and removeBorder resets a player's border; one
 * shared instance is reached through getInstance.
 */
package me.synoto.islandborder.PluginBorder;

import com.wasteofplastic.askyblock.Island;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import me.synoto.islandborder.Main;
import me.synoto.islandborder.Methods;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import us.talabrek.ultimateskyblock.api.uSkyBlockAPI;

public class Cache extends Methods {
	/**
	 * Eagerly created shared instance; Commands and Update both reach it through getInstance
	 * rather than constructing their own.
	 */
	static Cache instance = new Cache();
	
	/**
	 * Called from Update.run once per distinct island, so every online player standing on the
	 * island gets its border, including players whose own toggle is off.
	 */
	void updateBorderIS(Island is) {
		List<Player> players = Bukkit.getOnlinePlayers().stream()
				.filter(player -> is.inIslandSpace(player.getLocation())).collect(Collectors.toList());
			
		updateBorderIS(is, players);
	}
	
	void updateBorderAI(com.wasteofplastic.acidisland.Island ai) {
		List<Player> players = Bukkit.getOnlinePlayers().stream()
				.filter(player -> ai.inIslandSpace(player.getLocation())).collect(Collectors.toList());
	
		updateBorderAI(ai, players);
	}
	
	void updateBorderBB(world.bentobox.bentobox.database.objects.Island bb) {
		List<Player> players = Bukkit.getOnlinePlayers().stream()
				.filter(player -> bb.inIslandSpace(player.getLocation())).collect(Collectors.toList());
		
		updateBorderBB(bb, players);
	}

	public void updateBorderIS(Island is, Player p) {
		// Offline players are skipped here; the list-taking overloads do no such check themselves.
		if(!p.isOnline()) return;
		
		updateBorderIS(is, Collections.singletonList(p));
	}
	
	public void updateBorderAI(com.wasteofplastic.acidisland.Island ai, Player p) {
		if(!p.isOnline()) return;
		
		updateBorderAI(ai, Collections.singletonList(p));
	}
	
	public void updateBorderBB(world.bentobox.bentobox.database.objects.Island bb, Player p) {
		if(!p.isOnline()) return;
		
		updateBorderBB(bb, Collections.singletonList(p));
	}
	
	private void updateBorderIS(Island is, List<Player> players) {
		// The centre is truncated to block coordinates and the radius widened to double, e.g. a
		// protection size of 100 at centre (250.7, 64, -30.2) is sent as 250, -30, 100.0.
		int centerX = is.getCenter().getBlockX();
		int centerZ = is.getCenter().getBlockZ();
		double radius = is.getProtectionSize();
		
		for(Player player : players) {
			Main.nms.sendBorder(player, centerX, centerZ, radius);
		}
	}
	
	private void updateBorderAI(com.wasteofplastic.acidisland.Island ai, List<Player> players) {
		int centerX = ai.getCenter().getBlockX();
		int centerZ = ai.getCenter().getBlockZ();
		double radius = ai.getProtectionSize();
		
		for(Player player : players) {
			Main.nms.sendBorder(player, centerX, centerZ, radius);
		}
	}
	
	private void updateBorderBB(world.bentobox.bentobox.database.objects.Island bb, List<Player> players) {
		int centerX = bb.getCenter().getBlockX();
		int centerZ = bb.getCenter().getBlockZ();
		// BentoBox islands supply getProtectionRange where the other two plugins use
		// getProtectionSize.
		double radius = bb.getProtectionRange();
		
		for(Player player : players) {
			Main.nms.sendBorder(player, centerX, centerZ, radius);
		}
	}
	
	public void updateBorderUS(Player p) {
		
		// The plugin is looked up and cast on every call instead of being cached.
		uSkyBlockAPI uSkyBlock = (uSkyBlockAPI) Bukkit.getPluginManager().getPlugin("uSkyBlock");
			
		// The centre comes from the island info tied to p, not from the island at the player's
		// location.
		double centerX = uSkyBlock.getIslandInfo(p).getIslandLocation().getBlockX();
		double centerZ = uSkyBlock.getIslandInfo(p).getIslandLocation().getBlockZ();
		
		// The radius comes from an inherited method and does not depend on the island, so every
		// uSkyBlock island gets the same size.
		int radius = getUSkyBlockIslandRadius();
		
		// Players who are in the world but off their island get the reset border instead, which
		// clears a border left from an earlier pass.
		if(isOnUSkyBlockIsland(p)) {
			Main.nms.sendBorder(p, centerX, centerZ, radius);
		}else {
			removeBorder(p);
		}
	}
	
	// A border this large is effectively invisible to the player
	public void removeBorder(Player p) {	
		Main.nms.sendBorder(p, 0, 0, 14999992);
	}

	public static Cache getInstance() {
		return instance;
	}

}
