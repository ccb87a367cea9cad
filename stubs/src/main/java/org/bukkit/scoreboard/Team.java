// Stand-in for the Bukkit API; no registry serves it.
package org.bukkit.scoreboard;

public interface Team {
	String getName();
	String getPrefix();
	void setPrefix(String prefix);
	void addEntry(String entry);
	boolean hasEntry(String entry);
}
