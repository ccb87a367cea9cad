// Stand-in for the Bukkit server's scoreboards; no registry serves the Bukkit API.
package standin;

import java.util.*;

import org.bukkit.scoreboard.*;

public class Board implements Scoreboard {
	private final Map<String, BoardTeam> teams = new LinkedHashMap<>();
	private final Map<DisplaySlot, BoardObjective> slots = new EnumMap<>(DisplaySlot.class);

	public Team registerNewTeam(String name) {
		// Replaces a taken name, where Bukkit throws IllegalArgumentException.
		teams.put(name, new BoardTeam(name));
		return teams.get(name);
	}
	public Team getTeam(String name) { return teams.get(name); }
	public Set<Team> getTeams() { return new LinkedHashSet<Team>(teams.values()); }
	/**
	 * The objective is not stored by name, so Bukkit's check for a taken objective name is
	 * missing.
	 */
	public Objective registerNewObjective(String name, String criteria) { return new BoardObjective(name); }
	public Objective getObjective(DisplaySlot slot) { return slots.get(slot); }
	public void clearSlot(DisplaySlot slot) { slots.remove(slot); }

	/** The sidebar's title, then its entries, highest score first. */
	public List<String> sidebar() {
		List<String> lines = new ArrayList<>();
		BoardObjective sidebar = slots.get(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			lines.add(sidebar.displayName);
			sidebar.scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> lines.add(e.getKey()));
		}
		return lines;
	}

	class BoardTeam implements Team {
		private final String name;
		private final Set<String> entries = new HashSet<>();
		private String prefix = "";

		BoardTeam(String name) { this.name = name; }
		public String getName() { return name; }
		public String getPrefix() { return prefix; }
		public void setPrefix(String prefix) { this.prefix = prefix; }
		public boolean hasEntry(String entry) { return entries.contains(entry); }

		public void addEntry(String entry) {
			for (BoardTeam team : teams.values()) team.entries.remove(entry);
			entries.add(entry);
		}
	}

	class BoardObjective implements Objective {
		private final Map<String, Integer> scores = new HashMap<>();
		private String displayName;

		BoardObjective(String name) { displayName = name; }
		public String getDisplayName() { return displayName; }
		public void setDisplayName(String name) { displayName = name; }

		public void setDisplaySlot(DisplaySlot slot) {
			slots.values().remove(this);
			if (slot != null) slots.put(slot, this);
		}

		public Score getScore(String entry) {
			return new Score() {
				public int getScore() { return scores.getOrDefault(entry, 0); }
				public void setScore(int score) { scores.put(entry, score); }
			};
		}
	}
}
