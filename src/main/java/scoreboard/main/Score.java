/*
 * Builds per-player boards that combine a configurable ten-line sidebar with rank teams that carry
 * tab prefixes. setScoreboard creates a new board, registers eleven numbered teams with
 * colour-translated prefixes from the config, and puts every online player into the team that
 * getTeamForPlayer picks from their permission group. It then fills the sidebar and assigns the
 * board to one player. The plugin instance sits in a static field, so the constructor must run
 * before any board is built.
 */
package scoreboard.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Score implements Listener {
	
	/**
	 * Set by the constructor and read for every config lookup; it stays null until a Score has
	 * been created.
	 */
	private static Main main;
	
	public Score(Main main) {
		Score.main = main;
		Bukkit.getPluginManager().registerEvents(this, main);
	}

	
	/**
	 * Checks groups from the highest rank down and returns the first match, so a user in both
	 * Admin and Mod lands in team 00002. Both default and Spieler map to 00011, and a user in none
	 * of the listed groups gets null. The board must already hold the numbered teams from
	 * setScoreboard, or getTeam returns null.
	 */
	public static Team getTeamForPlayer(Scoreboard board, Player forWhom) {
	if(PermissionsEx.getUser(forWhom).inGroup("Owner")) return board.getTeam("00001");
	if(PermissionsEx.getUser(forWhom).inGroup("Admin")) return board.getTeam("00002");
	if(PermissionsEx.getUser(forWhom).inGroup("SrMod")) return board.getTeam("00003");
	if(PermissionsEx.getUser(forWhom).inGroup("Mod")) return board.getTeam("00004");
	if(PermissionsEx.getUser(forWhom).inGroup("Dev")) return board.getTeam("00005");
	if(PermissionsEx.getUser(forWhom).inGroup("Supp")) return board.getTeam("00006");
	if(PermissionsEx.getUser(forWhom).inGroup("Builder")) return board.getTeam("00007");
	if(PermissionsEx.getUser(forWhom).inGroup("YouTuber")) return board.getTeam("00008");
	if(PermissionsEx.getUser(forWhom).inGroup("PremiumPlus")) return board.getTeam("00009");
	if(PermissionsEx.getUser(forWhom).inGroup("Premium")) return board.getTeam("00010");
	if(PermissionsEx.getUser(forWhom).inGroup("default")) return board.getTeam("00011");
	if(PermissionsEx.getUser(forWhom).inGroup("Spieler")) return board.getTeam("00011");
	return null;
	}

	/**
	 * Returns the first team on the player's current board that holds the entry, or null if none
	 * does. A player without a board is given one first.
	 */
	public static Team searchTeamsForEntry(Player forWhom, String entry) {
		if(forWhom.getScoreboard() == null) setScoreboard(forWhom);
		Scoreboard board = forWhom.getScoreboard();
		for(Team team : board.getTeams()) {
			if(team.hasEntry(entry)) {
				return team;
			}
		}
	return null;
		}
	public static void setScoreboard(Player p) {
		// A new board on every call, so a rebuild never keeps entries from an earlier player list.
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		// The zero-padded names keep the ranks in priority order when sorted as text, so 00001
		// comes before 00011.
		Team owner = board.registerNewTeam("00001");
		Team admin = board.registerNewTeam("00002");
		Team srmod = board.registerNewTeam("00003");
		Team mod = board.registerNewTeam("00004");
		Team dev = board.registerNewTeam("00005");
		Team supp = board.registerNewTeam("00006");
		Team builder = board.registerNewTeam("00007");
		Team yt = board.registerNewTeam("00008");
		Team premiumplus= board.registerNewTeam("00009");
		Team premium = board.registerNewTeam("00010");
		Team spieler = board.registerNewTeam("00011");
		// Each prefix comes from its Tabprefix key, with every & code turned into a section-sign
		// colour code before it is set.
		String msg = main.getConfig().getString("Tabprefix.Spieler");
		msg = ChatColor.translateAlternateColorCodes('&', msg);
		spieler.setPrefix(msg);
		String msg1 = main.getConfig().getString("Tabprefix.Premium");
		msg1 = ChatColor.translateAlternateColorCodes('&', msg1);
		premium.setPrefix(msg1);
		String msg2 = main.getConfig().getString("Tabprefix.Premium+");
		msg2 = ChatColor.translateAlternateColorCodes('&', msg2);
		premiumplus.setPrefix(msg2);
		String msg3 = main.getConfig().getString("Tabprefix.Youtuber");
		msg3 = ChatColor.translateAlternateColorCodes('&', msg3);
		yt.setPrefix(msg3);
		String msg4 = main.getConfig().getString("Tabprefix.Builder");
		msg4 = ChatColor.translateAlternateColorCodes('&', msg4);
		builder.setPrefix(msg4);
		String msg5 = main.getConfig().getString("Tabprefix.Supp");
		msg5 = ChatColor.translateAlternateColorCodes('&', msg5);
		supp.setPrefix(msg5);
		String msg6 = main.getConfig().getString("Tabprefix.Dev");
		msg6 = ChatColor.translateAlternateColorCodes('&', msg6);
		dev.setPrefix(msg6);
		String msg7 = main.getConfig().getString("Tabprefix.Mod");
		msg7 = ChatColor.translateAlternateColorCodes('&', msg7);
		mod.setPrefix(msg7);
		String msg8 = main.getConfig().getString("Tabprefix.SrMod");
		msg8 = ChatColor.translateAlternateColorCodes('&', msg8);
		srmod.setPrefix(msg8);
		String msg9 = main.getConfig().getString("Tabprefix.Admin");
		msg9 = ChatColor.translateAlternateColorCodes('&', msg9);
		admin.setPrefix(msg9);
		String msg10 = main.getConfig().getString("Tabprefix.Owner");
		msg10 = ChatColor.translateAlternateColorCodes('&', msg10);
		owner.setPrefix(msg10);
		// Every online player is placed in a team, not only p, so the tab list that p sees shows
		// each player's rank prefix.
		for(Player all : Bukkit.getOnlinePlayers()) {
			Team playerTeam = Score.getTeamForPlayer(board, all);
			// players outside every known group get no tab prefix
			if(playerTeam == null || playerTeam.hasEntry(all.getName())) continue;
			playerTeam.addEntry(all.getName());
		}
		Objective ob = board.registerNewObjective("lobby", "system");
		ob.setDisplaySlot(DisplaySlot.SIDEBAR);
		String n = main.getConfig().getString("Scoreboard.name");
		n = ChatColor.translateAlternateColorCodes('&', n);
		ob.setDisplayName(n);
		
		
		// Each line is a score entry keyed by its text, so two lines with the same text would
		// merge into one. The blank defaults differ in length to stay apart: four spaces for
		// Line1, three for Line4, two for Line7 and one for Line10.
		String l1 = main.getConfig().getString("Scoreboard.Line1");
		l1 = ChatColor.translateAlternateColorCodes('&', l1);
		// Scores run from 9 for Line1 down to 0 for Line10, and the sidebar shows higher scores on
		// top, so config order is display order.
		ob.getScore(l1).setScore(9);
		String l2 = main.getConfig().getString("Scoreboard.Line2");
		l2 = ChatColor.translateAlternateColorCodes('&', l2);
		ob.getScore(l2).setScore(8);
		String l3 = main.getConfig().getString("Scoreboard.Line3");
		// Every "%player" is replaced after colour translation, so a name cannot bring in colour
		// codes.
		l3 = ChatColor.translateAlternateColorCodes('&', l3);
		// Only Line3 is personalised, which is why each player needs a board of their own.
		l3 = l3.replace("%player", p.getName());
		ob.getScore(l3).setScore(7);
		String l4 = main.getConfig().getString("Scoreboard.Line4");
		l4 = ChatColor.translateAlternateColorCodes('&', l4);
		ob.getScore(l4).setScore(6);
		String l5 = main.getConfig().getString("Scoreboard.Line5");
		l5 = ChatColor.translateAlternateColorCodes('&', l5);
		ob.getScore(l5).setScore(5);
		String l6 = main.getConfig().getString("Scoreboard.Line6");
		l6 = ChatColor.translateAlternateColorCodes('&', l6);
		ob.getScore(l6).setScore(4);
		String l7 = main.getConfig().getString("Scoreboard.Line7");
		l7 = ChatColor.translateAlternateColorCodes('&', l7);
		ob.getScore(l7).setScore(3);
		String l8 = main.getConfig().getString("Scoreboard.Line8");
		l8 = ChatColor.translateAlternateColorCodes('&', l8);
		ob.getScore(l8).setScore(2);
		String l9 = main.getConfig().getString("Scoreboard.Line9");
		l9 = ChatColor.translateAlternateColorCodes('&', l9);
		ob.getScore(l9).setScore(1);
		String l10 = main.getConfig().getString("Scoreboard.Line10");
		l10 = ChatColor.translateAlternateColorCodes('&', l10);
		ob.getScore(l10).setScore(0);
		
		
		
		// Clears the sidebar on the board the player leaves, but not on the shared main board.
		if(p.getScoreboard() != Bukkit.getScoreboardManager().getMainScoreboard())
			p.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
		p.setScoreboard(board);
	}
	
}
