// Stand-in for the Bukkit API; no registry serves it.
package org.bukkit.scoreboard;

public interface ScoreboardManager {
	Scoreboard getMainScoreboard();
	Scoreboard getNewScoreboard();
}
