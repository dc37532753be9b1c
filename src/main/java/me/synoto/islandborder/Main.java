/*
 * Bukkit plugin entry point that ties the plugin's version-specific code, config files, listeners
 * and placeholder hooks to server start and stop. On enable, it first compares the plugin.yml
 * version with the update site's answer and opens the profile database. It then picks an NMS
 * adapter from the server's package name. Only if the server version is matched does it go on to
 * start metrics, load files, register listeners and the command, schedule the repeating Update
 * task, hook placeholder plugins and bind to one installed island plugin. Other code reads the
 * static nms adapter and the update flag.
 */
package me.synoto.islandborder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import me.synoto.islandborder.PluginBorder.Commands;
import me.synoto.islandborder.PluginBorder.Listener.ListenerASkyBlock;
import me.synoto.islandborder.PluginBorder.Listener.ListenerAcidIsland;
import me.synoto.islandborder.PluginBorder.Listener.ListenerBentoBox;
import me.synoto.islandborder.PluginBorder.Listener.PluginListener;
import me.synoto.islandborder.PluginBorder.Update;
import me.synoto.islandborder.PluginFiles.ColorGui;
import me.synoto.islandborder.PluginFiles.Gui;
import me.synoto.islandborder.PluginFiles.Messages;
import me.synoto.islandborder.PluginFiles.Profile;
import me.synoto.islandborder.PluginFiles.Settings;
import me.synoto.islandborder.PluginSupport.NMS.NMS;
import me.synoto.islandborder.PluginSupport.NMS.v1_10_R1;
import me.synoto.islandborder.PluginSupport.NMS.v1_11_R1;
import me.synoto.islandborder.PluginSupport.NMS.v1_12_R1;
import me.synoto.islandborder.PluginSupport.NMS.v1_13_R1;
import me.synoto.islandborder.PluginSupport.NMS.v1_13_R2;
import me.synoto.islandborder.PluginSupport.NMS.v1_8_R2;
import me.synoto.islandborder.PluginSupport.NMS.v1_8_R3;
import me.synoto.islandborder.PluginSupport.NMS.v1_9_R1;
import me.synoto.islandborder.PluginSupport.NMS.v1_9_R2;
import me.synoto.islandborder.PluginSupport.Placeholders.MVdWPlaceholderAPI;
import me.synoto.islandborder.PluginSupport.Placeholders.PlaceholderAPI;
import me.synoto.islandborder.bStats.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * Set only by checkUpdate and read through isUpdateAvailable; being static, it is readable
     * without the plugin instance.
     */
    private static boolean update = false;
    /**
     * Assigned only by setNMS; on an unmatched server version it is left unassigned and onEnable
     * stops before anything that follows.
     */
    public static NMS nms;

    private Methods methods = new Methods();
    private Settings settings = new Settings();
    private Gui gui = new Gui();
    private ColorGui colorGui = new ColorGui();
    private Profile profile = new Profile();
    /**
     * Stays null until pluginEvents runs, which onEnable calls before handing this object to
     * setExecutor.
     */
    private Commands commands;

    /**
     * Order matters: the update check and database load run before setNMS, so they still happen on
     * an unsupported server version; the rest is skipped there.
     */
    public void onEnable() {
        checkUpdate();
        profile.loadDatabase();
        setNMS();
        // setNMS calls setEnabled(false) when the version is not matched, so this check is what
        // skips the remaining setup.
        if (!isEnabled()) {
            return;
        }
        new Metrics(this);
        loadFiles();
        pluginEvents();
        // The first run is after 100 ticks, then every 100 ticks (5 seconds at 20 ticks per
        // second), on the server thread.
        Bukkit.getServer().getScheduler().runTaskTimer(this, new Update(), 100L, 100L);
        // The executor is the registered click listener too, so a reload reaches both.
        getCommand("isborder").setExecutor(commands);
        hookPlaceholderAPI();
        hookMVdWPlaceholderAPI();

        // The checks are ordered, so only the first plugin found gets a listener; ASkyBlock wins
        // over AcidIsland, then BentoBox. When uSkyBlock is the only one present, no listener is
        // registered here and the plugin stays enabled.
        if (this.methods.isASkyBlockEnabled()) {
            Bukkit.getServer().getPluginManager().registerEvents(new ListenerASkyBlock(), this);
        } else if (this.methods.isAcidIslandEnabled()) {
            Bukkit.getServer().getPluginManager().registerEvents(new ListenerAcidIsland(), this);
        } else if (this.methods.isBentoBoxEnabled()) {
            Bukkit.getServer().getPluginManager().registerEvents(new ListenerBentoBox(), this);
        } else if (!this.methods.isUSkyBlockEnabled()) {
            Bukkit.getLogger().severe("You must use BentoBox/ASkyBlock/AcidIsland/uSkyBlock");
            // By this point files, listeners, the command and the placeholder hooks have already
            // been set up.
            setEnabled(false);
        }
    }

    public void onDisable() {
        // Pairs with loadDatabase, which onEnable runs before the version check.
        profile.close();
    }

    private void hookMVdWPlaceholderAPI() {
        if (Bukkit.getPluginManager().isPluginEnabled("MVdWPlaceholderAPI")) {
            new MVdWPlaceholderAPI().hook();
        }
    }

    private void hookPlaceholderAPI() {
        if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            new PlaceholderAPI(this).hook();
        }
    }

    private void pluginEvents() {
        commands = new Commands();
        Bukkit.getServer().getPluginManager().registerEvents(new PluginListener(), this);
        // A new Profile instance is registered here, separate from the profile field that
        // loadDatabase and close are called on.
        Bukkit.getServer().getPluginManager().registerEvents(new Profile(), this);
        // The same Commands object is both the command executor and a registered listener.
        Bukkit.getServer().getPluginManager().registerEvents(commands, this);
    }

    private void loadFiles() {
        settings.createFile();
        settings.loadFile();

        gui.createFile();
        gui.loadFile();

        colorGui.createFile();
        colorGui.loadFile();

        // Unlike the other file holders, this one is a local and is not kept after loading.
        Messages messages = new Messages();
        messages.createFile();
        messages.loadFile();
    }

    /**
     * Any difference between the first response line and the plugin.yml version counts as an
     * update, so a newer local build is also reported. An IOException, such as being offline or
     * a site that takes over 5 seconds to connect or to answer, leaves the flag false.
     */
    private void checkUpdate() {
        try {
            String version = getDescription().getVersion();
            String spigotVersion = requestUpdateVersion();

            // Only equality is tested, so "1.2" against "1.2.1" counts as an update in either
            // direction. The comparison ignores case.
            if (!spigotVersion.equalsIgnoreCase(version)) {
                // Every '&' in the literals is swapped for the section sign, so "&e" turns into a
                // colour code. The version strings are appended after the swap and are left
                // unchanged.
                String chr = "§";
                update = true;
                getServer().getConsoleSender().sendMessage(" ");
                getServer().getConsoleSender().sendMessage(" ");
                getServer().getConsoleSender().sendMessage(" ");
                getServer().getConsoleSender().sendMessage(" ");
                getServer().getConsoleSender().sendMessage(" ");
                getServer().getConsoleSender().sendMessage("&f&m-------------------------------".replace("&", chr));
                getServer().getConsoleSender().sendMessage(" ");
                getServer().getConsoleSender().sendMessage("&eThere is a new update available!".replace("&", chr));
                getServer().getConsoleSender().sendMessage(" ");
                getServer().getConsoleSender().sendMessage("&cPlugin version: &c&n".replace("&", chr) + version);
                getServer().getConsoleSender().sendMessage("&aUpdate version: &a&n".replace("&", chr) + spigotVersion);
                getServer().getConsoleSender().sendMessage(" ");
                getServer().getConsoleSender().sendMessage("&lhttps://www.spigotmc.org/resources/56320/".replace("&", chr));
                getServer().getConsoleSender().sendMessage("&f&m-------------------------------".replace("&", chr));
                getServer().getConsoleSender().sendMessage(" ");
                getServer().getConsoleSender().sendMessage(" ");
                getServer().getConsoleSender().sendMessage(" ");
                getServer().getConsoleSender().sendMessage(" ");
                getServer().getConsoleSender().sendMessage(" ");
            }
        } catch (IOException ignored) {}
    }

    /**
     * Only the first line of the update site's answer is read. The request runs on the server's
     * thread, so a slow site may hold it 5 seconds at most to connect and 5 to answer.
     */
    public static String requestUpdateVersion() throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("https://api.spigotmc.org/legacy/update.php?resource=56320").openConnection();
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setConnectTimeout(5000);
        httpURLConnection.setReadTimeout(5000);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()))) {
            return reader.readLine();
        } finally {
            httpURLConnection.disconnect();
        }
    }

    public static boolean isUpdateAvailable() {
        return update;
    }

    public String getVersion() {
        // Takes the last segment of the server implementation's package. For example,
        // "org.bukkit.craftbukkit.v1_12_R1" gives "v1_12_R1". A name with no dot is returned
        // whole, because lastIndexOf gives -1 and the substring starts at 0.
        String name = Bukkit.getServer().getClass().getPackage().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private void setNMS() {
        boolean notSupported = false;

        // Matching is exact. For example, "v1_8_R1" or any later release falls to default.
        switch (getVersion()) {
            case "v1_8_R2":
                nms = new v1_8_R2();
                break;
            case "v1_8_R3":
                nms = new v1_8_R3();
                break;
            case "v1_9_R1":
                nms = new v1_9_R1();
                break;
            case "v1_9_R2":
                nms = new v1_9_R2();
                break;
            case "v1_10_R1":
                nms = new v1_10_R1();
                break;
            case "v1_11_R1":
                nms = new v1_11_R1();
                break;
            case "v1_12_R1":
                nms = new v1_12_R1();
                break;
            case "v1_13_R1":
                nms = new v1_13_R1();
                break;
            case "v1_13_R2":
                nms = new v1_13_R2();
                break;
            default:
                notSupported = true;
                break;
        }

        if (notSupported) {
            setEnabled(false);
            // getVersion is called again here, giving the same package segment that was switched
            // on.
            getLogger().severe("This plugin can't run on: " + getVersion());
        }
    }
}
