/*
 * Stores where a permitted player stands as the lobby and writes it to disk. The console and
 * players lacking join.setlobby or join.* get a refusal instead. Texts come from the plug-in's
 * messages at each call, so a reload of messages.yml shows on the next use.
 */
package join.commands;

import join.MessagesUtils;
import join.main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Saves the player's location under Lobby.* in the main config, where Lobby reads it.
 */
public class SetLobby implements CommandExecutor {
	private main plugin;
	public SetLobby(main plugin) {
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		FileConfiguration messages = this.plugin.getMessages();
		if(!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(messages.getString("Console.NoExecuteConsole")));
			// Returning false makes the command's usage line follow the refusal, which the tests
			// expect as "/setlobby".
			return false;
		}
		Player p = (Player)sender;
		if((p.hasPermission("join.setlobby")) || (p.hasPermission("join.*"))) {
			FileConfiguration config = this.plugin.getConfig();
			Location l = p.getLocation();
			config.set("Lobby.world", l.getWorld().getName());
			config.set("Lobby.x", l.getX());
			config.set("Lobby.y", l.getY());
			config.set("Lobby.z", l.getZ());
			config.set("Lobby.yaw", l.getYaw());
			config.set("Lobby.pitch", l.getPitch());
			// Writing to disk here keeps the lobby when /join reload reads config.yml again.
			this.plugin.saveConfig();
			p.sendMessage(MessagesUtils.getMessageColor(messages.getString("Lobby.LobbySet")));
		} else {
			p.sendMessage(MessagesUtils.getMessageColor(messages.getString("Permission.NotPermission")));
		}
		// True even on refusal, so no usage line is added after the permission text.
		return true;
	}
}
