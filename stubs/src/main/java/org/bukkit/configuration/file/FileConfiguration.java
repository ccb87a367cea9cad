// Stand-in for the Bukkit API; no registry serves it.
package org.bukkit.configuration.file;

/** standin.Config implements it. */
public abstract class FileConfiguration {
	public abstract String getString(String path);
	public abstract void addDefault(String path, Object value);
	public abstract FileConfigurationOptions options();
}
