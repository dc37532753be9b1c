/*
 * Handles the isborder command and two hopper menus that let a player turn the island border on or
 * off and pick its colour. onCommand checks the sender type, argument count and permissions, then
 * routes to on, off, toggle, setColor or the main menu. Menu clicks reach the same setTrue,
 * setFalse and setColor through onGuiClick, which tells the menus apart by title. Changes are
 * stored through Profile as the strings true/false and a colour name, and turning off or
 * recolouring resets the border through Cache. When the config enables a cooldown, each change
 * puts the player's UUID in a shared list, and a delayed task clears it after the configured
 * seconds.
 */
package me.synoto.islandborder.PluginBorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import me.synoto.islandborder.Main;
import me.synoto.islandborder.Methods;
import me.synoto.islandborder.PluginFiles.ColorGui;
import me.synoto.islandborder.PluginFiles.Gui;
import me.synoto.islandborder.PluginFiles.Messages;
import me.synoto.islandborder.PluginFiles.Profile;
import me.synoto.islandborder.PluginFiles.Settings;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Commands extends Messages implements CommandExecutor, Listener{
	
	/**
	 * Holds the menu last built for each player, keyed by UUID; it is overwritten on every open
	 * and nothing here removes entries.
	 */
	private static HashMap<UUID, Inventory> guiInv = new HashMap<UUID, Inventory>();
	
	/**
	 * Players currently on cooldown. A UUID is only added after a failed contains check, so it
	 * appears at most once.
	 */
	private static ArrayList<UUID> cooldown = new ArrayList<UUID>();
	
	/**
	 * Each Commands instance builds its own helpers; the reload subcommand re-reads their files
	 * through loadFile.
	 */
	private Methods methods = new Methods();
	private Profile profile = new Profile();
	private Settings settings = new Settings();
	private ColorGui colorGui = new ColorGui();
	private Gui gui = new Gui();
	
	/**
	 * Always returns true, so Bukkit never prints the command's usage text, even for unknown
	 * arguments.
	 */
	@Override
	public boolean onCommand(CommandSender snd, Command cmd, String lbl, String[] arg) {
		
		if(snd instanceof Player) {
			
			Player p = (Player)snd;
			
			// The subcommand checks are separate ifs, not else-if; a single unknown argument
			// matches none and gets no reply.
			if(arg.length == 1) {
				
				if(arg[0].equalsIgnoreCase("reload")) {
					
					if(p.hasPermission("isborder.reload")) {
						
						// This loadFile is inherited from Messages and reloads the message texts;
						// the other three reload their own files.
						loadFile();
						gui.loadFile();
						colorGui.loadFile();
						settings.loadFile();
						p.sendMessage(Reload());
						
					}else {
						p.sendMessage(NoPermission());
					}
				}
				
				if(arg[0].equalsIgnoreCase("help")) {
					
					if(p.hasPermission("isborder.help")) {
						
						for(String msg : Help()) {
							
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
							
						}
					}else {
						p.sendMessage(NoPermission());
					}
				}		
				
				// toggle, on and off all share the isborder.toggle permission and all require the
				// player to be in a supported world.
				if(arg[0].equalsIgnoreCase("toggle")) {
					
					if(p.hasPermission("isborder.toggle")) {
						
						if(methods.isInWorld(p)) {
							toggle(p);
						}else {
							p.sendMessage(NotOnIsland());
						}
						
					}else {
						p.sendMessage(NoPermission());
					}
				}
				
				if(arg[0].equalsIgnoreCase("on")) {
					
					if(p.hasPermission("isborder.toggle")) {
						
						if(methods.isInWorld(p)) {
							on(p);
						}else {
							p.sendMessage(NotOnIsland());
						}
						
					}else {
						p.sendMessage(NoPermission());
					}
				}
				
				if(arg[0].equalsIgnoreCase("off")) {
					
					if(p.hasPermission("isborder.toggle")) {
						
						if(methods.isInWorld(p)) {
							off(p);
						}else {
							p.sendMessage(NotOnIsland());
						}
						
					}else {
						p.sendMessage(NoPermission());
					}
				}
			}
			
			if(arg.length == 2) {
				
				if(arg[0].equalsIgnoreCase("setcolor")) {
					
					// Without isborder.color there is no else branch, so the player gets no reply
					// at all.
					if(p.hasPermission("isborder.color")) {
						
						// Since the outer check already needs isborder.color, each clause reduces
						// to the colour name, so BLUE, RED or GREEN in any case passes. Any other
						// name, e.g. "pink", gets NoPermissionColor.
						if(arg[1].equalsIgnoreCase("BLUE") && (p.hasPermission("isborder.color.blue") || p.hasPermission("isborder.color")) ||
								arg[1].equalsIgnoreCase("RED") && (p.hasPermission("isborder.color.red") || p.hasPermission("isborder.color")) ||
								arg[1].equalsIgnoreCase("GREEN") && (p.hasPermission("isborder.color.green") || p.hasPermission("isborder.color"))) {
						
						if(methods.isInWorld(p)) {
							// The name is upper-cased so the stored value matches the
							// case-insensitive comparisons used elsewhere.
							setColor(p, arg[1].toUpperCase());
						}else {
							p.sendMessage(NotOnIsland());
						}
						
						}else {
							p.sendMessage(NoPermissionColor());
						}
						
					}
				}
			}
			
			if(arg.length == 0) {
				
				if(p.hasPermission("isborder.gui")) {
					
					if(methods.isInWorld(p)) {
						Gui(p);
					}else {
						p.sendMessage(NotOnIsland());
					}
					
					
				}else {
					p.sendMessage(NoPermission());
				}
			}
			
		}else {
			snd.sendMessage(NoCommandsInConsole());
		}
		return true;
	}
	
	private void Gui(Player p){
		// A hopper has five slots, indexed 0 to 4, while config slots are numbered 1 to 5, so
		// config slot n goes to index n-1.
		guiInv.put(p.getUniqueId(), Bukkit.createInventory(p, InventoryType.HOPPER, gui.getName()));

		Inventory inv = guiInv.get(p.getUniqueId());
		
		// On 1.13+ items are resolved by name with matchMaterial and carry no data value. The
		// legacy branch uses Material.valueOf, which throws IllegalArgumentException for an
		// unknown name, plus a data value.
		if(methods.is1_13()) {
			
			inv.setItem(0, item1_13(gui.getSlotItem(1), gui.getSlotQuantity(1), gui.getSlotName(1)));
			inv.setItem(1, item1_13(gui.getSlotItem(2), gui.getSlotQuantity(2), gui.getSlotName(2)));
			inv.setItem(2, item1_13(gui.getSlotItem(3), gui.getSlotQuantity(3), gui.getSlotName(3)));
			inv.setItem(3, item1_13(gui.getSlotItem(4), gui.getSlotQuantity(4), gui.getSlotName(4)));
			
			// Slot 5 shows the current colour with %color% filled in. A stored colour other than
			// the three leaves index 4 empty.
			if(profile.getColorValue(p).equalsIgnoreCase("BLUE")) {
				inv.setItem(4, item1_13(gui.getSlotItemBlueBorder(), gui.getSlotQuantity(5), gui.getSlotName(5).replace("%color%", BLUE())));	
			}
			if(profile.getColorValue(p).equalsIgnoreCase("GREEN")) {
				inv.setItem(4, item1_13(gui.getSlotItemGreenBorder(), gui.getSlotQuantity(5), gui.getSlotName(5).replace("%color%", GREEN())));	
			}
			if(profile.getColorValue(p).equalsIgnoreCase("RED")) {
				inv.setItem(4, item1_13(gui.getSlotItemRedBorder(), gui.getSlotQuantity(5), gui.getSlotName(5).replace("%color%", RED())));	
			}
			
		}else {
			
			inv.setItem(0, item(Material.valueOf(gui.getSlotItem(1)), gui.getSlotQuantity(1), gui.getSlotData(1), gui.getSlotName(1)));
			inv.setItem(1, item(Material.valueOf(gui.getSlotItem(2)), gui.getSlotQuantity(2), gui.getSlotData(2), gui.getSlotName(2)));
			inv.setItem(2, item(Material.valueOf(gui.getSlotItem(3)), gui.getSlotQuantity(3), gui.getSlotData(3), gui.getSlotName(3)));
			inv.setItem(3, item(Material.valueOf(gui.getSlotItem(4)), gui.getSlotQuantity(4), gui.getSlotData(4), gui.getSlotName(4)));
			
			if(profile.getColorValue(p).equalsIgnoreCase("BLUE")) {
				// On legacy servers the three colours share one material and differ only by data
				// value.
				inv.setItem(4, item(Material.valueOf(gui.getSlotItem(5)), gui.getSlotQuantity(5), gui.getSlotDataBlueBorder(5), gui.getSlotName(5).replace("%color%", BLUE())));	
			}
			if(profile.getColorValue(p).equalsIgnoreCase("GREEN")) {
				inv.setItem(4, item(Material.valueOf(gui.getSlotItem(5)), gui.getSlotQuantity(5), gui.getSlotDataGreenBorder(5), gui.getSlotName(5).replace("%color%", GREEN())));	
			}
			if(profile.getColorValue(p).equalsIgnoreCase("RED")) {
				inv.setItem(4, item(Material.valueOf(gui.getSlotItem(5)), gui.getSlotQuantity(5), gui.getSlotDataRedBorder(5), gui.getSlotName(5).replace("%color%", RED())));	
			}
			
		}

		p.openInventory(inv);
	}
	
	private void off(Player p) {
		// A profile value that is neither "true" nor "false" gets no reply. setFalse repeats the
		// cooldown check, which passes here because it was just done.
		if(profile.getValue(p).equalsIgnoreCase("true")) {
			if(settings.getToggleCooldown() == true) {
				if(!(cooldown.contains(p.getUniqueId()))){
					setFalse(p);
				}else {
					p.sendMessage(CooldownMessage());
				}
			}else {
				setFalse(p);
			}
		}else if(profile.getValue(p).equalsIgnoreCase("false")) {
			p.sendMessage(AlreadyToggledOff());
		}
		
	}
	
	private void on(Player p) {
		if(profile.getValue(p).equalsIgnoreCase("false")) {
			if(settings.getToggleCooldown() == true) {
				if(!(cooldown.contains(p.getUniqueId()))){
					setTrue(p);
				}else {
					p.sendMessage(CooldownMessage());
				}
			}else {
				setTrue(p);
			}
		}else if(profile.getValue(p).equalsIgnoreCase("true")) {
			p.sendMessage(AlreadyToggledOn());
		}
	}
	
	/**
	 * Switching on goes straight to setTrue, which makes its own cooldown check; switching off
	 * follows the same route as off().
	 */
	private void toggle(Player p) {
		if(profile.getValue(p).equalsIgnoreCase("true")) {
			if(settings.getToggleCooldown() == true) {
				if(!(cooldown.contains(p.getUniqueId()))){
					setFalse(p);
				}else {
					p.sendMessage(CooldownMessage());
				}
			}else {
				setFalse(p);
			}
		}else if(profile.getValue(p).equalsIgnoreCase("false")) {
			setTrue(p);
		}
	}
	
	/**
	 * onGuiClick acts on indexes 0, 2 and 4 of this menu as blue, red and green; indexes 1 and 3
	 * are filled from config but do nothing when clicked.
	 */
	private void guiColor(Player p){
		guiInv.put(p.getUniqueId(), Bukkit.createInventory(p, InventoryType.HOPPER, colorGui.getName()));
		Inventory inv = guiInv.get(p.getUniqueId());
		
		if(methods.is1_13()) {
			
			inv.setItem(0, item1_13(colorGui.getSlotItem(1), colorGui.getSlotQuantity(1), colorGui.getSlotName(1)));
			inv.setItem(1, item1_13(colorGui.getSlotItem(2), colorGui.getSlotQuantity(2), colorGui.getSlotName(2)));
			inv.setItem(2, item1_13(colorGui.getSlotItem(3), colorGui.getSlotQuantity(3), colorGui.getSlotName(3)));
			inv.setItem(3, item1_13(colorGui.getSlotItem(4), colorGui.getSlotQuantity(4), colorGui.getSlotName(4)));
			inv.setItem(4, item1_13(colorGui.getSlotItem(5), colorGui.getSlotQuantity(5), colorGui.getSlotName(5)));
			
		}else {
			
			inv.setItem(0, item(Material.valueOf(colorGui.getSlotItem(1)), colorGui.getSlotQuantity(1), colorGui.getSlotData(1), colorGui.getSlotName(1)));
			inv.setItem(1, item(Material.valueOf(colorGui.getSlotItem(2)), colorGui.getSlotQuantity(2), colorGui.getSlotData(2), colorGui.getSlotName(2)));
			inv.setItem(2, item(Material.valueOf(colorGui.getSlotItem(3)), colorGui.getSlotQuantity(3), colorGui.getSlotData(3), colorGui.getSlotName(3)));
			inv.setItem(3, item(Material.valueOf(colorGui.getSlotItem(4)), colorGui.getSlotQuantity(4), colorGui.getSlotData(4), colorGui.getSlotName(4)));
			inv.setItem(4, item(Material.valueOf(colorGui.getSlotItem(5)), colorGui.getSlotQuantity(5), colorGui.getSlotData(5), colorGui.getSlotName(5)));
			
		}

		p.openInventory(inv);
	}
	
	/**
	 * The data value becomes the item's durability short, which is how legacy versions pick a
	 * variant such as a colour.
	 */
	@SuppressWarnings("deprecation")
	private ItemStack item(Material material, int amount, int data, String name) {
		ItemStack item = new ItemStack(material, amount, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	private ItemStack item1_13(String mat, int amount, String name) {
		// matchMaterial resolves the configured name without needing the exact enum constant name.
		ItemStack item = new ItemStack(Material.matchMaterial(mat), amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Adding the cooldown before the profile change means a repeat within the window gets
	 * CooldownMessage. No border is sent here; Update.run picks the player up once the value reads
	 * true.
	 */
	private void setTrue(Player p) {
		if(profile.getValue(p).equalsIgnoreCase("false")) {
			if(settings.getToggleCooldown() == true) {
				if(!(cooldown.contains(p.getUniqueId()))){
					addCooldown(p);
					profile.setTrue(p);
					p.sendMessage(ToggleOn());
				}else {
					p.sendMessage(CooldownMessage());
				}
			}else {
				profile.setTrue(p);
				p.sendMessage(ToggleOn());
			}
		}else if(profile.getValue(p).equalsIgnoreCase("true")) {
			p.sendMessage(AlreadyToggledOn());
		}
	}
	
	private void setFalse(Player p) {
		if(profile.getValue(p).equalsIgnoreCase("true")) {
			if(settings.getToggleCooldown() == true) {
				if(!(cooldown.contains(p.getUniqueId()))){
					addCooldown(p);
					profile.setFalse(p);
					// The reset is sent at once because Update only serves players whose value is
					// true, so nothing else would clear the old border.
					Cache.getInstance().removeBorder(p);
					p.sendMessage(ToggleOff());
				}else {
					p.sendMessage(CooldownMessage());
				}
			}else {
				profile.setFalse(p);
				Cache.getInstance().removeBorder(p);
				p.sendMessage(ToggleOff());
			}
		}else if(profile.getValue(p).equalsIgnoreCase("false")) {
			p.sendMessage(AlreadyToggledOff());
		}
	}
	
	private void setColor(Player p, String color) {
		
		if(!profile.getColorValue(p).equalsIgnoreCase(color)) {
			
			if(settings.getToggleCooldown() == true) {
				if(!(cooldown.contains(p.getUniqueId()))){

					addCooldown(p);
					profile.setColor(p, color);
					// The shown border is reset after the colour is stored; while the toggle is
					// on, the next Update run sends it again.
					Cache.getInstance().removeBorder(p);
					p.sendMessage(ColorChanged());
				}else {
					p.sendMessage(CooldownMessage());
				}
			}else {
				profile.setColor(p, color);
				Cache.getInstance().removeBorder(p);
				p.sendMessage(ColorChanged());
			}
		}else {
			
			p.sendMessage(SameBorderColor());
		}

	}
	
	@EventHandler
	private void onGuiClick(InventoryClickEvent e){
		
		// The cast assumes the clicker is a player.
		Player p = (Player)e.getWhoClicked();
		
		// The clicked inventory is null when the click lands outside any inventory window.
		if(!(e.getClickedInventory() == null)) {
			
			// Checks that the top inventory is a hopper, then matches by title. Clicks in the
			// player's own inventory below have a different title and are not cancelled.
			if(e.getInventory().getType().equals(InventoryType.HOPPER)) {

				if(e.getClickedInventory().getName().equals(gui.getName())) {
					
					// Cancelling stops items from being taken out of or placed into the menu,
					// including from the unused slots.
					e.setCancelled(true);
					
					if(e.getSlot() == 0) {
						setTrue(p);
					}
					if(e.getSlot() == 2) {
						setFalse(p);
					}
					if(e.getSlot() == 4) {
						
						if(p.hasPermission("isborder.color.gui")) {
							guiColor(p);
						}else {
							p.sendMessage(NoPermission());
						}
					}
					
				}else if(e.getClickedInventory().getName().equals(colorGui.getName())) {
					
					e.setCancelled(true);
					
					if(e.getSlot() == 0) {
						if(p.hasPermission("isborder.color.blue") || p.hasPermission("isborder.color")) {
							setColor(p, "BLUE");
						}else {
							p.sendMessage(NoPermissionColor());
						}
					}
					if(e.getSlot() == 2) {
						if(p.hasPermission("isborder.color.red") || p.hasPermission("isborder.color")) {
							setColor(p, "RED");
						}else {
							p.sendMessage(NoPermissionColor());
						}
					}
					if(e.getSlot() == 4) {
						if(p.hasPermission("isborder.color.green") || p.hasPermission("isborder.color")) {
							setColor(p, "GREEN");
						}else {
							p.sendMessage(NoPermissionColor());
						}
					}
				}
			}
		}
	}
	
	/**
	 * The delay is in ticks at 20 per second, e.g. a 5-second cooldown runs the removal 100 ticks
	 * later. The removal also happens if the player has logged out by then.
	 */
	private void addCooldown(Player p) {
		cooldown.add(p.getUniqueId());

		new BukkitRunnable() {
			
			@Override
			public void run() {
				cooldown.remove(p.getUniqueId());
			}
		}.runTaskLater(JavaPlugin.getPlugin(Main.class), settings.getCooldownSeconds() * 20);
	}

}
