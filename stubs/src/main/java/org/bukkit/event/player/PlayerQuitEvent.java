// Stand-in for the Bukkit API; no registry serves it.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerQuitEvent extends Event {
}
