// Stand-in for the Bukkit API; no registry serves it.
package org.bukkit.configuration.file;

/** standin.Config hands out a subclass. */
public class FileConfigurationOptions {
	/**
	 * Ignores the value here; Bukkit's stores it.
	 */
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
