/*
 * Owns the YAML file behind the border colour menu, stored as ColorGui under
 * plugins/IslandBorder/Gui through FileManager. createFile writes defaults for a menu title and
 * five slots. It uses modern material names on 1.13 and later, and legacy names plus a data value
 * on older servers. The getters read one field of a numbered slot and turn & codes into §.
 */
package me.synoto.islandborder.PluginFiles;

import me.synoto.islandborder.Methods;

import org.bukkit.configuration.file.YamlConfiguration;

public class ColorGui extends Methods {

    private FileManager colorGuiFile = new FileManager("ColorGui", "plugins/IslandBorder/Gui");

    private String chr = "§";

    /**
     * addDefault only registers fallback values. copyDefaults(true) copies them in where a key is
     * missing, so saving keeps any edited values and adds only the new keys.
     */
    public void createFile() {
        YamlConfiguration colorGui = colorGuiFile.getYml();
        colorGui.addDefault("Gui.Name", "&fBorder Color");
        // Before 1.13 one material name covers several colours, so the legacy branch also stores a
        // Data value for each slot. The 1.13 branch writes no Data keys.
        if (is1_13()) {
            colorGui.addDefault("Gui.Slot.1.Item", "LIGHT_BLUE_DYE");
            colorGui.addDefault("Gui.Slot.2.Item", "WHITE_STAINED_GLASS_PANE");
            colorGui.addDefault("Gui.Slot.3.Item", "ROSE_RED");
            colorGui.addDefault("Gui.Slot.4.Item", "WHITE_STAINED_GLASS_PANE");
            colorGui.addDefault("Gui.Slot.5.Item", "LIME_DYE");
            colorGui.addDefault("Gui.Slot.1.Quantity", 1);
            colorGui.addDefault("Gui.Slot.2.Quantity", 1);
            colorGui.addDefault("Gui.Slot.3.Quantity", 1);
            colorGui.addDefault("Gui.Slot.4.Quantity", 1);
            colorGui.addDefault("Gui.Slot.5.Quantity", 1);
        } else {
            colorGui.addDefault("Gui.Slot.1.Item", "INK_SACK");
            colorGui.addDefault("Gui.Slot.2.Item", "STAINED_GLASS_PANE");
            colorGui.addDefault("Gui.Slot.3.Item", "INK_SACK");
            colorGui.addDefault("Gui.Slot.4.Item", "STAINED_GLASS_PANE");
            colorGui.addDefault("Gui.Slot.5.Item", "INK_SACK");
            colorGui.addDefault("Gui.Slot.1.Quantity", 1);
            colorGui.addDefault("Gui.Slot.2.Quantity", 1);
            colorGui.addDefault("Gui.Slot.3.Quantity", 1);
            colorGui.addDefault("Gui.Slot.4.Quantity", 1);
            colorGui.addDefault("Gui.Slot.5.Quantity", 1);
            colorGui.addDefault("Gui.Slot.1.Data", 12);
            colorGui.addDefault("Gui.Slot.2.Data", 0);
            colorGui.addDefault("Gui.Slot.3.Data", 1);
            colorGui.addDefault("Gui.Slot.4.Data", 0);
            colorGui.addDefault("Gui.Slot.5.Data", 10);
        }
        colorGui.addDefault("Gui.Slot.1.Name", "&bBlue");
        // Slots 2 and 4 hold spacer panes whose name is a single space.
        colorGui.addDefault("Gui.Slot.2.Name", " ");
        colorGui.addDefault("Gui.Slot.3.Name", "&cRed");
        colorGui.addDefault("Gui.Slot.4.Name", " ");
        colorGui.addDefault("Gui.Slot.5.Name", "&aGreen");
        colorGui.options().copyDefaults(true);
        colorGuiFile.save();
    }

    public void loadFile() {
        colorGuiFile.load();
    }

    public String getName() {
        return colorGuiFile.getYml().getString("Gui.Name").replace("&", chr);
    }

    /**
     * The slot number goes straight into the key path; for example, slot 3 reads Gui.Slot.3.Item.
     * The returned name is not checked against the server's materials here.
     */
    public String getSlotItem(int slot) {
        return colorGuiFile.getYml().getString("Gui.Slot." + slot + ".Item");
    }

    public int getSlotQuantity(int slot) {
        return colorGuiFile.getYml().getInt("Gui.Slot." + slot + ".Quantity");
    }

    /**
     * getInt returns 0 when the key is absent, which is the case on 1.13 and later because no Data
     * defaults are written there.
     */
    public int getSlotData(int slot) {
        return colorGuiFile.getYml().getInt("Gui.Slot." + slot + ".Data");
    }

    public String getSlotName(int slot) {
        // Each & becomes §, so "&cRed" is returned as "§cRed".
        return colorGuiFile.getYml().getString("Gui.Slot." + slot + ".Name").replace("&", chr);
    }
}
