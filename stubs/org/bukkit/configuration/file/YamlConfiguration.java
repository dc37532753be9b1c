package org.bukkit.configuration.file;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's YamlConfiguration, on SnakeYAML. A dotted path names nested sections, and
 * a path segment matches a key by its text, so "Gui.Slot.1.Item" finds the key that SnakeYAML
 * reads as the number 1. A missing value reads as its default, if one was added.
 */
public class YamlConfiguration {
    private Map<Object, Object> root = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    /**
     * The file's values; a missing file gives an empty configuration, an unreadable one is logged.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (FileNotFoundException ignored) {
        } catch (IOException | RuntimeException e) {
            Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + file, e);
        }
        return config;
    }

    @SuppressWarnings("unchecked")
    public void load(File file) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(file), UTF_8)) {
            Object values = new Yaml().load(in);
            // A top level that is not a map gives an empty configuration here, while Bukkit throws
            // InvalidConfigurationException for it.
            root = values instanceof Map ? (Map<Object, Object>) values : new LinkedHashMap<>();
        }
    }

    /**
     * With copyDefaults, the defaults whose paths hold no value are written too.
     */
    public void save(File file) throws IOException {
        if (options.copyDefaults) {
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                if (find(entry.getKey()) == null) {
                    set(entry.getKey(), entry.getValue());
                }
            }
        }
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // No parent folders are made here, so a missing folder fails with an IOException, while
        // Bukkit's save creates them first.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            new Yaml(dumper).dump(root, out);
        }
    }

    public YamlConfigurationOptions options() {
        return options;
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public Object get(String path) {
        Object value = find(path);
        return value != null ? value : defaults.get(path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        // A value that is not a boolean gives false here, while Bukkit gives the boolean default.
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                // Every item is added as its text here, null as "null", while Bukkit keeps only
                // strings and primitive wrappers.
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private Object find(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map)) {
                return null;
            }
            Map<Object, Object> section = (Map<Object, Object>) node;
            node = section.get(keyIn(section, key));
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<Object, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object key = keyIn(section, keys[i]);
            if (!(section.get(key) instanceof Map)) {
                section.put(key, new LinkedHashMap<>());
            }
            section = (Map<Object, Object>) section.get(key);
        }
        section.put(keyIn(section, keys[keys.length - 1]), value);
    }

    /**
     * The section's key whose text is that segment, else the segment itself.
     */
    private static Object keyIn(Map<Object, Object> section, String segment) {
        for (Object key : section.keySet()) {
            if (String.valueOf(key).equals(segment)) {
                return key;
            }
        }
        return segment;
    }
}
