package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's PluginDescriptionFile: a plug-in's name, version, main class and
 * commands, read from its plugin.yml.
 */
public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final Set<String> commands;

    public PluginDescriptionFile(String name, String version, String main) {
        this.name = name;
        this.version = version;
        this.main = main;
        this.commands = Collections.emptySet();
    }

    /**
     * A missing key gives null here, or the text null for version, unlike Bukkit, which throws
     * InvalidDescriptionException for a missing name, version or main.
     */
    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream pluginYml) {
        Map<String, Object> yml = new Yaml().load(pluginYml);
        name = (String) yml.get("name");
        version = String.valueOf(yml.get("version"));
        main = (String) yml.get("main");
        Map<String, Object> declared = (Map<String, Object>) yml.get("commands");
        commands = declared == null ? Collections.<String>emptySet() : declared.keySet();
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public Set<String> getCommands() {
        return commands;
    }
}
