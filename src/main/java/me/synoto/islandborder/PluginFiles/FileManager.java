package me.synoto.islandborder.PluginFiles;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file, <folder>/<name>.yml. The folder is made when the handle is built, and the file is
 * read then if it exists.
 */
public class FileManager {

    private File file;
    private YamlConfiguration yml;

    public FileManager(String name, String folder) {
        File dir = new File(folder);
        dir.mkdirs();
        file = new File(dir, name + ".yml");
        load();
    }

    public YamlConfiguration getYml() {
        return yml;
    }

    /**
     * Reads the file again; what was added in memory and not saved is dropped.
     */
    public void load() {
        yml = YamlConfiguration.loadConfiguration(file);
    }

    public void save() {
        try {
            yml.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
