package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for Bukkit's JavaPlugin: the loader gives it its server and description, and enables
 * and disables it.
 */
public abstract class JavaPlugin implements Plugin {
    private static final Map<Class<?>, JavaPlugin> running = new HashMap<>();

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private PluginDescriptionFile description;
    private boolean enabled;

    final void init(Server server, PluginDescriptionFile description) {
        this.server = server;
        this.description = description;
        for (String command : description.getCommands()) {
            commands.put(command, new PluginCommand(this));
        }
        running.put(getClass(), this);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * onEnable or onDisable runs when the state changes, after the state is set.
     */
    protected final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    public final PluginDescriptionFile getDescription() {
        return description;
    }

    public final Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return server.getLogger();
    }

    /**
     * A command that plugin.yml declares, or null.
     */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /**
     * The running instance of that plug-in class.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(running.get(clazz));
    }
}
