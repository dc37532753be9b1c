package world.bentobox.bentobox;

import host.SkyblockPlugin;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

import world.bentobox.bentobox.api.events.island.IslandEvent;
import world.bentobox.bentobox.database.objects.Island;
import world.bentobox.bentobox.managers.IslandWorldManager;
import world.bentobox.bentobox.managers.IslandsManager;

/**
 * Stand-in for the BentoBox plug-in: islands in the world "bentobox".
 */
public class BentoBox extends SkyblockPlugin<Island> {

    public BentoBox() {
        super("bentobox");
    }

    /**
     * Looked up by name here; BentoBox returns a field it sets itself.
     */
    public static BentoBox getInstance() {
        return (BentoBox) Bukkit.getPluginManager().getPlugin("BentoBox");
    }

    /**
     * A new manager each call; BentoBox returns one it keeps.
     */
    public IslandWorldManager getIWM() {
        return new IslandWorldManager(this);
    }

    public IslandsManager getIslands() {
        return new IslandsManager(this);
    }

    @Override
    protected Island newIsland(Location center, int size, UUID owner) {
        return new Island(center, size, owner);
    }

    @Override
    protected Event newEvent(String name, Player player, Island island) {
        switch (name) {
            case "enter":
                return new IslandEvent.IslandEnterEvent(island, player.getUniqueId());
            case "create":
                return new IslandEvent.IslandCreateEvent(island, player.getUniqueId());
            case "reset":
                return new IslandEvent.IslandResetEvent(island, player.getUniqueId());
            case "exit":
                return new IslandEvent.IslandExitEvent(island, player.getUniqueId());
            default:
                return null;
        }
    }
}
