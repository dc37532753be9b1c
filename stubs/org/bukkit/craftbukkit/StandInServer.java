package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.entity.StandInPlayer;
import org.bukkit.craftbukkit.inventory.StandInInventory;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.StandInPluginManager;

/**
 * Stand-in for the CraftBukkit server, not a Minecraft server: no world, blocks or network. It
 * holds the plug-ins, players, worlds and ticks, and prints a line for each message that a player
 * or the console gets and each log record. Each revision's CraftServer extends it; used alone, its
 * package names no revision.
 */
public class StandInServer implements Server {
    private final List<String> output = new ArrayList<>();
    private final Logger logger = Logger.getAnonymousLogger();
    private final StandInPluginManager pluginManager = new StandInPluginManager(this);
    private final StandInScheduler scheduler = new StandInScheduler(logger);
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final ConsoleCommandSender console = new Console();

    public StandInServer() {
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                print("log " + record.getLevel() + " " + record.getMessage() + (record.getThrown() == null ? "" : " " + record.getThrown()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    public void print(String line) {
        output.add(line);
        System.out.println(line);
    }

    /**
     * Every line printed since the start.
     */
    public List<String> getOutput() {
        return output;
    }

    /**
     * A player of this server's kind; each revision gives its own CraftPlayer.
     */
    protected StandInPlayer newPlayer(String name) {
        return new StandInPlayer(this, name);
    }

    public StandInPlayer addPlayer(String name) {
        StandInPlayer player = newPlayer(name);
        players.put(name, player);
        return player;
    }

    public StandInPlayer getPlayerExact(String name) {
        return players.get(name);
    }

    /**
     * Runs the plug-in command that the line starts with; an unknown one is said to the sender.
     */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = plugin.getCommand(words[0].toLowerCase());
            if (command != null) {
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
        return false;
    }

    @Override
    public StandInPluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public StandInScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Collection<StandInPlayer> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    @Override
    public StandInPlayer getPlayer(UUID id) {
        for (StandInPlayer player : players.values()) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    /**
     * Every world name exists: it is made the first time it is asked for.
     */
    @Override
    public World getWorld(String name) {
        return worlds.computeIfAbsent(name, n -> () -> n);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new StandInInventory(type, title);
    }

    private final class Console implements ConsoleCommandSender {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            print("message CONSOLE " + message);
        }

        @Override
        public boolean isOp() {
            return true;
        }

        @Override
        public boolean hasPermission(String node) {
            return true;
        }
    }
}
