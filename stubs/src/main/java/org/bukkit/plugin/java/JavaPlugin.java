// Stand-in for the Bukkit API; no registry serves it.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

import standin.*;

public abstract class JavaPlugin implements Plugin {
	private final File dataFolder = Server.current.loading;
	private Config config;

	public FileConfiguration getConfig() {
		if (config == null) {
			// Bukkit would also take defaults from the jar's config.yml.
			config = new Config(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		((Config) getConfig()).save();
	}

	public void onEnable() {
	}
}
