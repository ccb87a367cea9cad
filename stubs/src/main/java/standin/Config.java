// Stand-in for the Bukkit server's YAML configuration; no registry serves the Bukkit API.
package standin;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.*;

public class Config extends FileConfiguration {
	private final File file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public Config(File file) {
		this.file = file;
		Map<String, Object> read = null;
		if (file.exists()) {
			try (InputStream in = Files.newInputStream(file.toPath())) {
				read = new Yaml().load(in);
			} catch (IOException e) {
				// Throws on a read error, where Bukkit's loadConfiguration logs it and leaves the
				// config empty.
				throw new UncheckedIOException(e);
			}
		}
		values = read == null ? new LinkedHashMap<>() : read;
	}

	public Object find(String path) {
		Object value = values;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public String getString(String path) {
		Object value = find(path);
		if (value == null) value = defaults.get(path);
		return value == null ? null : value.toString();
	}

	public void addDefault(String path, Object value) { defaults.put(path, value); }

	public FileConfigurationOptions options() {
		return new FileConfigurationOptions() {
			public FileConfigurationOptions copyDefaults(boolean value) {
				copyDefaults = value;
				return this;
			}
		};
	}

	public void save() {
		for (Map.Entry<String, Object> def : defaults.entrySet()) {
			if (!copyDefaults || find(def.getKey()) != null) continue;
			Map<String, Object> section = values;
			String[] keys = def.getKey().split("\\.");
			for (int i = 0; i < keys.length - 1; i++) {
				section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
			}
			section.put(keys[keys.length - 1], def.getValue());
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, out);
		} catch (IOException e) {
			// Throws, where Bukkit's saveConfig only logs a failed write.
			throw new UncheckedIOException(e);
		}
	}
}
