package org.bukkit.command;

/**
 * Stand-in for Bukkit's CommandSender: a player or the console.
 */
public interface CommandSender {

    String getName();

    void sendMessage(String message);

    boolean isOp();

    boolean hasPermission(String node);
}
