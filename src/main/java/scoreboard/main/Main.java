/*
 * Starts the plugin. At enable it hands itself to Score, writes the configuration with its
 * defaults, and then listens for joins and quits. On each join or quit it has Score build a fresh
 * sidebar and tab-prefix board for every online player, so each board reflects the players online
 * at that moment. Score reads all its lines and prefixes through the plugin instance, so that
 * instance must be handed over before any board is built.
 */
package scoreboard.main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage("Scoreboard aktiviert!");
        // Sets Score's static plugin reference. It comes before the event registration below
        // because the join and quit handlers call Score.setScoreboard, which reads the
        // configuration through that reference.
        new Score(this);
        setConfig();
        Bukkit.getPluginManager().registerEvents(this, this);

    }

    /**
     * Registers the defaults and writes config.yml: the server owner's values stay, and every
     * default that the owner did not set is added.
     */
    public void setConfig() {
        FileConfiguration Config = this.getConfig();
        Config.addDefault("Scoreboard.name", "&aBlockArena");
        Config.addDefault("Scoreboard.Line1", "    ");
        Config.addDefault("Scoreboard.Line2", "&lName:");
        Config.addDefault("Scoreboard.Line3", "  &8»&e %player");
        Config.addDefault("Scoreboard.Line4", "   ");
        Config.addDefault("Scoreboard.Line5", "&lTeamspeak:");
        Config.addDefault("Scoreboard.Line6", "  &8»&e BlockArena.example");
        Config.addDefault("Scoreboard.Line7", "  ");
        Config.addDefault("Scoreboard.Line8", "&lHacker?");
        Config.addDefault("Scoreboard.Line9", "  &8»&e /Report");
        Config.addDefault("Scoreboard.Line10", " ");
        Config.addDefault("Tabprefix.Owner", "&4Leitung &7| &4");
        Config.addDefault("Tabprefix.Admin", "&cAdmin &7| &c");
        Config.addDefault("Tabprefix.SrMod", "&9SrMod &7| &8");
        Config.addDefault("Tabprefix.Mod", "&9Mod &7| &9");
        Config.addDefault("Tabprefix.Supp", "&aSupp &7| &a");
        Config.addDefault("Tabprefix.Dev", "&bDev &7| &b");
        Config.addDefault("Tabprefix.Builder", "&eBuilder &7| &e");
        Config.addDefault("Tabprefix.Youtuber", "&5");
        Config.addDefault("Tabprefix.Premium+", "&e");
        Config.addDefault("Tabprefix.Premium", "&6");
        Config.addDefault("Tabprefix.Spieler", "&8");
        Config.options().copyDefaults(true);
        this.saveConfig();
    }

     @EventHandler
     public void onJoin(PlayerJoinEvent e) {
         // Teams live on each board separately, so a join rebuilds every online player's board,
         // not only the newcomer's, so that the newcomer's prefix shows for everyone.
         for(Player all : Bukkit.getOnlinePlayers()) {
             Score.setScoreboard(all);
         }
     }
     @EventHandler
    public void onQuit(PlayerQuitEvent e) {
         for(Player all : Bukkit.getOnlinePlayers()) {
             Score.setScoreboard(all);
         }
     }
}
