// Stand-in for the Bukkit API; no registry serves it.
package org.bukkit;

import java.util.*;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.Server;

public final class Bukkit {
	public static ConsoleCommandSender getConsoleSender() { return Server.current; }
	public static PluginManager getPluginManager() { return Server.current; }
	public static Collection<? extends Player> getOnlinePlayers() { return Collections.unmodifiableList(Server.current.players); }
	public static ScoreboardManager getScoreboardManager() { return Server.current; }
}
