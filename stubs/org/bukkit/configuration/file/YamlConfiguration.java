// Stand-in for the Bukkit API: a YAML file's settings; a missing or unreadable file gives empty ones.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	private YamlConfiguration(Map<String, Object> root) {
		super(root);
	}
	public static YamlConfiguration loadConfiguration(File file) {
		try(Reader reader = new FileReader(file)) {
			Map<String, Object> root = new Yaml().load(reader);
			return new YamlConfiguration(root == null ? new LinkedHashMap<>() : root);
		} catch(IOException | RuntimeException e) {
			System.err.println("Cannot load " + file + ": " + e);
			return new YamlConfiguration(new LinkedHashMap<>());
		}
	}
}
