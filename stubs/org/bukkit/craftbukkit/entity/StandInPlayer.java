package org.bukkit.craftbukkit.entity;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for CraftBukkit's player: a name, a place, granted permissions and the menu that is
 * open. What the player is sent, and each menu that opens, is printed by the server.
 */
public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final UUID id;
    private final Set<String> permissions = new HashSet<>();
    private boolean op;
    private Location location;
    private Inventory openInventory;

    public StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
        this.id = UUID.nameUUIDFromBytes(("Player:" + name).getBytes(UTF_8));
    }

    public StandInServer getServer() {
        return server;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean isOnline() {
        return server.getPlayerExact(name) == this;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * True for a granted node, and for every node for an op.
     */
    @Override
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    @Override
    public void sendMessage(String message) {
        server.print("message " + name + " " + message);
    }

    @Override
    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        server.print("menu " + name + " " + inventory);
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }
}
