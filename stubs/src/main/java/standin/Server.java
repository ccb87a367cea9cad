// Stand-in for a Bukkit server; no registry serves one. Run it in a server folder.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

public class Server implements ConsoleCommandSender, PluginManager, ScoreboardManager {
	public static Server current;

	public final File folder;
	public final List<Player> players = new ArrayList<>();
	/** PermissionsEx's users, read once at start. */
	public final Config permissions;
	/** The data folder of the plugin being created. */
	public File loading;
	private final Scoreboard mainBoard = new Board();
	private final List<Object[]> handlers = new ArrayList<>();

	public Server(File folder) {
		this.folder = folder;
		permissions = new Config(new File(folder, "plugins/PermissionsEx/permissions.yml"));
		current = this;
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("."));
		// Loads jars in listing order, ignoring the depend lists that Bukkit sorts plugins by.
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) server.load(jar);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = console.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (words.length == 2 && words[0].equals("join")) server.join(words[1]);
			else if (words.length == 2 && words[0].equals("quit")) server.quit(words[1]);
			else System.out.println("Commands: join NAME, quit NAME");
			for (Player viewer : server.players) {
				System.out.println("[" + viewer.getName() + "] " + String.join("\n  ", server.view(viewer)));
			}
		}
	}

	/** Loads a plugin jar or class folder. */
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		// Only onEnable runs, while Bukkit calls onLoad first.
		loading = new File(folder, "plugins/" + description.get("name"));
		((JavaPlugin) loader.loadClass((String) description.get("main")).newInstance()).onEnable();
	}

	public void join(String name) {
		players.add(new User(name));
		callEvent(new PlayerJoinEvent());
	}

	public void quit(String name) {
		for (Player player : players) {
			if (player.getName().equals(name)) {
				callEvent(new PlayerQuitEvent());
				players.remove(player);
				return;
			}
		}
	}

	/** The viewer's sidebar, then the tab list. */
	public List<String> view(Player viewer) {
		List<String> lines = ((Board) viewer.getScoreboard()).sidebar();
		for (Player player : players) {
			String prefix = "";
			for (Team team : viewer.getScoreboard().getTeams()) {
				if (team.hasEntry(player.getName())) prefix = team.getPrefix();
			}
			lines.add("tab: " + prefix + player.getName());
		}
		return lines;
	}

	public void sendMessage(String message) { System.out.println(message); }
	public Scoreboard getMainScoreboard() { return mainBoard; }
	public Scoreboard getNewScoreboard() { return new Board(); }

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned, while Bukkit also registers the listener class's own
		// non-public handlers.
		for (Method method : listener.getClass().getMethods()) {
			if (!method.isAnnotationPresent(EventHandler.class)) continue;
			Class<?>[] types = method.getParameterTypes();
			if (types.length == 1 && Event.class.isAssignableFrom(types[0])) handlers.add(new Object[] {listener, method});
			else System.out.println("Skipped @EventHandler " + method + ": it does not take one Event");
		}
	}

	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(handler[0], event);
			} catch (ReflectiveOperationException e) {
				// A handler's exception propagates here, where Bukkit logs it and goes on to the
				// next handler.
				throw new IllegalStateException(e);
			}
		}
	}

	class User implements Player {
		private final String name;
		private Scoreboard board = mainBoard;

		User(String name) { this.name = name; }
		public String getName() { return name; }
		public Scoreboard getScoreboard() { return board; }
		public void setScoreboard(Scoreboard scoreboard) { board = scoreboard; }
	}
}
