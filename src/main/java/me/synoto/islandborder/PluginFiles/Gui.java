/*
 * Owns the YAML file for the main island border settings menu, stored as Gui under
 * plugins/IslandBorder/Gui through FileManager. createFile writes defaults for a title and five
 * slots: activate and deactivate buttons, two spacers, and a colour button in slot 5. Modern
 * servers get one slot 5 item key per border colour, while older servers get a single item with
 * one data value per colour. The getters read these keys and turn & codes into §.
 */
package me.synoto.islandborder.PluginFiles;

import me.synoto.islandborder.Methods;

import org.bukkit.configuration.file.YamlConfiguration;

public class Gui extends Methods {

    private FileManager guiFile = new FileManager("Gui", "plugins/IslandBorder/Gui");

    private String chr = "§";

    /**
     * Defaults are copied in only for missing keys, through copyDefaults(true), and then saved, so
     * existing edits survive.
     */
    public void createFile() {
        YamlConfiguration gui = guiFile.getYml();
        gui.addDefault("Gui.Name", "&fIsland Border Settings");
        // The 1.13 branch writes three slot 5 item keys, one per colour. The legacy branch writes
        // one slot 5 Item and three slot 5 data keys. The keys of the branch not taken are left
        // absent.
        if (is1_13()) {
            gui.addDefault("Gui.Slot.1.Item", "LIME_BANNER");
            gui.addDefault("Gui.Slot.2.Item", "WHITE_STAINED_GLASS_PANE");
            gui.addDefault("Gui.Slot.3.Item", "RED_BANNER");
            gui.addDefault("Gui.Slot.4.Item", "WHITE_STAINED_GLASS_PANE");
            gui.addDefault("Gui.Slot.5.ItemBlueBorder", "LIGHT_BLUE_DYE");
            gui.addDefault("Gui.Slot.5.ItemGreenBorder", "LIME_DYE");
            gui.addDefault("Gui.Slot.5.ItemRedBorder", "ROSE_RED");
            gui.addDefault("Gui.Slot.1.Quantity", 1);
            gui.addDefault("Gui.Slot.2.Quantity", 1);
            gui.addDefault("Gui.Slot.3.Quantity", 1);
            gui.addDefault("Gui.Slot.4.Quantity", 1);
            gui.addDefault("Gui.Slot.5.Quantity", 1);
        } else {
            gui.addDefault("Gui.Slot.1.Item", "BANNER");
            gui.addDefault("Gui.Slot.2.Item", "STAINED_GLASS_PANE");
            gui.addDefault("Gui.Slot.3.Item", "BANNER");
            gui.addDefault("Gui.Slot.4.Item", "STAINED_GLASS_PANE");
            gui.addDefault("Gui.Slot.5.Item", "INK_SACK");
            gui.addDefault("Gui.Slot.1.Quantity", 1);
            gui.addDefault("Gui.Slot.2.Quantity", 1);
            gui.addDefault("Gui.Slot.3.Quantity", 1);
            gui.addDefault("Gui.Slot.4.Quantity", 1);
            gui.addDefault("Gui.Slot.5.Quantity", 1);
            gui.addDefault("Gui.Slot.1.Data", 10);
            gui.addDefault("Gui.Slot.2.Data", 0);
            gui.addDefault("Gui.Slot.3.Data", 1);
            gui.addDefault("Gui.Slot.4.Data", 0);
            // These keys spell the colour in capitals (DataBLUEBorder), while the item keys use
            // mixed case (ItemBlueBorder). The getters below use the same spellings, so a key
            // renamed here must also be renamed there.
            gui.addDefault("Gui.Slot.5.DataBLUEBorder", 12);
            gui.addDefault("Gui.Slot.5.DataGREENBorder", 10);
            gui.addDefault("Gui.Slot.5.DataREDBorder", 1);
        }
        gui.addDefault("Gui.Slot.1.Name", "&aActivate Island PluginBorder");
        gui.addDefault("Gui.Slot.2.Name", " ");
        gui.addDefault("Gui.Slot.3.Name", "&cDeactivate Island PluginBorder");
        gui.addDefault("Gui.Slot.4.Name", " ");
        // %color% is kept as literal text; getSlotName returns it unreplaced, so the caller must
        // fill in the colour name.
        gui.addDefault("Gui.Slot.5.Name", "&7Border Color: %color%");
        gui.options().copyDefaults(true);
        guiFile.save();
    }

    public void loadFile() {
        guiFile.load();
    }

    public String getName() {
        return guiFile.getYml().getString("Gui.Name").replace("&", chr);
    }

    public String getSlotItem(int slot) {
        return guiFile.getYml().getString("Gui.Slot." + slot + ".Item");
    }

    /**
     * Slot 5 is fixed in the path. Only the 1.13 defaults write this key, so on older servers
     * getString returns null unless the file was edited.
     */
    public String getSlotItemBlueBorder() {
        return guiFile.getYml().getString("Gui.Slot.5.ItemBlueBorder");
    }

    public String getSlotItemGreenBorder() {
        return guiFile.getYml().getString("Gui.Slot.5.ItemGreenBorder");
    }

    public String getSlotItemRedBorder() {
        return guiFile.getYml().getString("Gui.Slot.5.ItemRedBorder");
    }

    public int getSlotQuantity(int slot) {
        return guiFile.getYml().getInt("Gui.Slot." + slot + ".Quantity");
    }

    /**
     * On legacy servers no plain Data key is written for slot 5, so this returns 0 there; the
     * colour-specific getters hold that slot's values.
     */
    public int getSlotData(int slot) {
        return guiFile.getYml().getInt("Gui.Slot." + slot + ".Data");
    }

    /**
     * This takes a slot number, but the defaults place these keys only under slot 5. For example,
     * getSlotDataBlueBorder(5) reads Gui.Slot.5.DataBLUEBorder, while other slots give 0 unless
     * the key is added to the file.
     */
    public int getSlotDataBlueBorder(int slot) {
        return guiFile.getYml().getInt("Gui.Slot." + slot + ".DataBLUEBorder");
    }

    public int getSlotDataGreenBorder(int slot) {
        return guiFile.getYml().getInt("Gui.Slot." + slot + ".DataGREENBorder");
    }

    public int getSlotDataRedBorder(int slot) {
        return guiFile.getYml().getInt("Gui.Slot." + slot + ".DataREDBorder");
    }

    public String getSlotName(int slot) {
        // & becomes §, so "&7Border Color: %color%" comes back as "§7Border Color: %color%".
        return guiFile.getYml().getString("Gui.Slot." + slot + ".Name").replace("&", chr);
    }
}
