// Stand-in for the Bukkit API; no registry serves it.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
	Team registerNewTeam(String name);
	Team getTeam(String name);
	Set<Team> getTeams();
	Objective registerNewObjective(String name, String criteria);
	Objective getObjective(DisplaySlot slot);
	void clearSlot(DisplaySlot slot);
}
