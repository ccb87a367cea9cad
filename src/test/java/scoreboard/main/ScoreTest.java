package scoreboard.main;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.*;

/** Runs the plugin as the stand-in server loads it, on a fresh server folder. */
class ScoreTest {
	@TempDir
	File folder;

	private Server start(String permissions) throws Exception {
		write("plugins/PermissionsEx/permissions.yml", permissions);
		Server server = new Server(folder);
		// Reads plugin.yml and the classes from the build output, relative to the working
		// directory.
		server.load(new File("target/classes"));
		return server;
	}

	private void write(String path, String text) throws Exception {
		File file = new File(folder, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}

	@Test
	void joinShowsSidebarAndTabPrefixesToEveryone() throws Exception {
		Server server = start("users:\n  Alice:\n    group: [Owner]\n");
		server.join("Alice");
		server.join("Bob");
		for (Player viewer : server.players) {
			assertEquals(Arrays.asList("§aBlockArena", "    ", "§lName:", "  §8»§e " + viewer.getName(), "   ",
					"§lTeamspeak:", "  §8»§e BlockArena.example", "  ", "§lHacker?", "  §8»§e /Report", " ",
					"tab: §4Leitung §7| §4Alice", "tab: §8Bob"), server.view(viewer));
		}
	}

	@Test
	void quitRebuildsTheBoardsOfThoseWhoStay() throws Exception {
		Server server = start("users: {}\n");
		server.join("Alice");
		server.join("Bob");
		Player bob = server.players.get(1);
		Scoreboard before = bob.getScoreboard();
		server.quit("Alice");
		assertNotSame(before, bob.getScoreboard());
		assertEquals(1, Bukkit.getOnlinePlayers().size());
		// Index 11 is the first tab line, after the eleven sidebar lines.
		assertEquals("tab: §8Bob", server.view(bob).get(11));
	}

	@Test
	void firstMatchingGroupPicksTheTeamThatHoldsTheName() throws Exception {
		Server server = start("users:\n  Alice:\n    group: [Admin, Owner]\n  Dave:\n    group: [Guest]\n");
		server.join("Alice");
		server.join("Dave");
		server.join("Bob");
		Scoreboard board = server.players.get(0).getScoreboard();
		assertEquals("00001", Score.getTeamForPlayer(board, server.players.get(0)).getName());
		assertNull(Score.getTeamForPlayer(board, server.players.get(1)));
		// Bob has no entry in permissions.yml, so he falls back to group default.
		assertEquals("00011", Score.getTeamForPlayer(board, server.players.get(2)).getName());
		// Dave's line, second in join order, carries no prefix.
		assertEquals("tab: Dave", server.view(server.players.get(0)).get(12));
		assertEquals("00001", Score.searchTeamsForEntry(server.players.get(1), "Alice").getName());
		assertNull(Score.searchTeamsForEntry(server.players.get(1), "Dave"));
	}

	@Test
	void ownersConfigWinsAndGetsTheOtherDefaults() throws Exception {
		write("plugins/Scoreboard/config.yml", "Scoreboard:\n  name: '&cArena'\n  Line3: '%player %player'\n"
				+ "Tabprefix:\n  Owner: '&1Boss '\n");
		// Quoted because a bare & starts a YAML anchor.
		Server server = start("users:\n  '&cAl':\n    group: [Owner]\n");
		Config onDisk = new Config(new File(folder, "plugins/Scoreboard/config.yml"));
		assertEquals("%player %player", onDisk.getString("Scoreboard.Line3"));
		assertEquals("&1Boss ", onDisk.getString("Tabprefix.Owner"));
		// Keys the test file leaves out are filled from the plugin's defaults when it saves.
		assertEquals("&e", onDisk.getString("Tabprefix.Premium+"));
		assertEquals(11, ((Map<?, ?>) onDisk.find("Scoreboard")).size());
		assertEquals(11, ((Map<?, ?>) onDisk.find("Tabprefix")).size());
		server.join("&cAl");
		List<String> view = server.view(server.players.get(0));
		// The player name stays untranslated, while the configured text is translated.
		assertEquals(Arrays.asList("§cArena", "&cAl &cAl", "tab: §1Boss &cAl"), Arrays.asList(view.get(0), view.get(3), view.get(11)));
	}
}
