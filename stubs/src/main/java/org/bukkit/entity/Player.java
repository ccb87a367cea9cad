// Stand-in for the Bukkit API; no registry serves it.
package org.bukkit.entity;

import org.bukkit.scoreboard.Scoreboard;

public interface Player {
	String getName();
	Scoreboard getScoreboard();
	void setScoreboard(Scoreboard scoreboard);
}
