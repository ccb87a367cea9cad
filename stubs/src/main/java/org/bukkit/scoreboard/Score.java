// Stand-in for the Bukkit API; no registry serves it.
package org.bukkit.scoreboard;

public interface Score {
	int getScore();
	void setScore(int score);
}
