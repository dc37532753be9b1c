package org.bukkit.plugin.java;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for the server's plug-in manager and loader: loads a plug-in's main class, enables and
 * disables it, and passes each event to the handlers of the enabled plug-ins.
 */
public class StandInPluginManager implements PluginManager {
    private final Server server;
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final List<Registration> handlers = new ArrayList<>();

    public StandInPluginManager(Server server) {
        this.server = server;
    }

    public JavaPlugin loadPlugin(PluginDescriptionFile description, ClassLoader loader) throws ReflectiveOperationException {
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(server, description);
        plugins.put(description.getName(), plugin);
        return plugin;
    }

    /**
     * What onEnable throws is logged, and the plug-in is disabled then, as a server does.
     */
    public void enablePlugin(JavaPlugin plugin) {
        server.getLogger().info("Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        try {
            plugin.setEnabled(true);
        } catch (RuntimeException | LinkageError e) {
            server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
            plugin.setEnabled(false);
        }
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(false);
    }

    public Collection<JavaPlugin> getPlugins() {
        return plugins.values();
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public boolean isPluginEnabled(String name) {
        Plugin plugin = plugins.get(name);
        return plugin != null && plugin.isEnabled();
    }

    /**
     * Takes the @EventHandler methods that the listener's class declares, whatever their access.
     */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new Registration(plugin, listener, method));
            }
        }
    }

    /**
     * Each handler of an enabled plug-in whose parameter takes the event runs, in the order of
     * registration; what one throws is logged and the others still run.
     */
    @Override
    public void callEvent(Event event) {
        for (Registration handler : new ArrayList<>(handlers)) {
            if (handler.plugin.isEnabled() && handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException e) {
                    server.getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.plugin.getName(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static final class Registration {
        private final Plugin plugin;
        private final Listener listener;
        private final Method method;

        private Registration(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }
}
