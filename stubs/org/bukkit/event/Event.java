package org.bukkit.event;

/**
 * Stand-in for Bukkit's Event: what a listener's handlers take.
 */
public abstract class Event {
}
