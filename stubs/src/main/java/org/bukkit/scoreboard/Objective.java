// Stand-in for the Bukkit API; no registry serves it.
package org.bukkit.scoreboard;

public interface Objective {
	String getDisplayName();
	void setDisplayName(String name);
	void setDisplaySlot(DisplaySlot slot);
	Score getScore(String entry);
}
