/*
 * Each command executor and listener receives this instance and reads config and messages through
 * it on every call. So the order in onEnable matters: messages are loaded before anything that
 * could use them is registered. reloadMessages swaps in a freshly read copy, which later calls
 * pick up.
 */
package join;

import java.io.File;

import join.commands.Fly;
import join.commands.Lobby;
import join.commands.PrincipalCommand;
import join.commands.SetLobby;
import join.events.JoinMessage;
import join.events.LaunchPadMove;
import join.events.LeaveMessage;
import join.events.Sounds;
import join.events.Titles;
import join.events.WelcomeMessages;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in: copies config.yml and messages.yml into the data folder, loads the messages and
 * registers the commands and listeners.
 */
public class main extends JavaPlugin {
	PluginDescriptionFile pdffile = getDescription();
	public String version = pdffile.getVersion();
	/**
	 * Kept with & codes, e.g. "&7[&bJoin&7]" for a plug-in named Join, and translated only when
	 * printed.
	 */
	public String name = "&7[&b" + pdffile.getName() + "&7]";
	private File messagesFile = new File(getDataFolder(), "messages.yml");
	private FileConfiguration messages;

	public void onEnable() {
		saveDefaultConfig();
		// Checked first so an edited messages.yml is left as it is.
		if(!messagesFile.exists()) {
			saveResource("messages.yml", false);
		}
		reloadMessages();
		registerCommands();
		registerEvents();
		Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(name + " &aHas been enabled &7(version: &b" + version + "&7)"));
	}
	public void registerCommands() {
		// getCommand gives null for a name missing from plugin.yml, and this call would then
		// throw.
		this.getCommand("join").setExecutor(new PrincipalCommand(this));
		this.getCommand("fly").setExecutor(new Fly(this));
		this.getCommand("lobby").setExecutor(new Lobby(this));
		this.getCommand("setlobby").setExecutor(new SetLobby(this));
	}
	public void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new JoinMessage(this), this);
		pm.registerEvents(new LeaveMessage(this), this);
		pm.registerEvents(new WelcomeMessages(this), this);
		pm.registerEvents(new Titles(this), this);
		pm.registerEvents(new Sounds(this), this);
		pm.registerEvents(new LaunchPadMove(this), this);
	}
	public FileConfiguration getMessages() {
		return messages;
	}
	public void reloadMessages() {
		// Replaces the field rather than changing it, so code that kept an earlier
		// FileConfiguration still sees the old texts.
		messages = YamlConfiguration.loadConfiguration(messagesFile);
	}
}
