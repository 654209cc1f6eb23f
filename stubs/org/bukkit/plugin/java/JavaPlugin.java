// Stand-in for the Bukkit API: the plug-in's base; plugin.yml is read before the subclass's fields are set.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	private final File dataFolder = new File(Bukkit.getServer().getPluginsFolder(), description.getName());
	private final File configFile = new File(dataFolder, "config.yml");
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public JavaPlugin() {
		description.getCommands().forEach((name, command) -> commands.put(name, new PluginCommand(String.valueOf(command.get("usage")))));
	}
	public abstract void onEnable();

	public PluginDescriptionFile getDescription() {
		return description;
	}
	public Server getServer() {
		return Bukkit.getServer();
	}
	public File getDataFolder() {
		return dataFolder;
	}
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
	public FileConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}
	public void reloadConfig() {
		// Unlike Bukkit, which also applies the jar's config.yml as defaults, this stub loads only
		// the data-folder file.
		config = YamlConfiguration.loadConfiguration(configFile);
	}
	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch(IOException e) {
			System.err.println("Cannot save " + configFile + ": " + e);
		}
	}
	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}
	/** Copies a resource of the plug-in's jar into the data folder, keeping a file already there unless replace. */
	public void saveResource(String path, boolean replace) {
		File file = new File(dataFolder, path);
		try(InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
			// Unlike Bukkit, which throws IllegalArgumentException for a resource missing from the
			// jar, this stub makes no such check.
			if(replace || !file.exists()) {
				dataFolder.mkdirs();
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch(IOException e) {
			System.err.println("Cannot save " + path + ": " + e);
		}
	}
}
