/*
 * Teleports a player to the lobby point saved in the main config and reports the outcome with
 * texts from the messages file. There are three possible replies: teleported, lobby not set, or no
 * permission. Each is coloured first and then run through PlaceholderAPI when
 * Config.PlaceholderAPI is the string "true".
 */
package join.commands;

import join.MessagesUtils;
import join.main;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Lobby implements CommandExecutor {
	private main plugin;
	public Lobby(main plugin) {  
        this.plugin = plugin;
    }
	/**
	 * Consoles get the console text and false, while every player path returns true.
	 */
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			FileConfiguration messages = this.plugin.getMessages();
			String No = "Console.NoExecuteConsole";
			Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(messages.getString(No)));
			return false;
		}
		Player p = (Player)sender; 
		if((p.hasPermission("join.lobby")) || (p.hasPermission("join.*"))) {
			FileConfiguration config = this.plugin.getConfig();
			FileConfiguration messages = this.plugin.getMessages();
			// Only Lobby.x is checked, so the other coordinates, the angles and the world name are
			// read on the assumption that they were saved alongside it.
			if(config.contains("Lobby.x")) {
				// Values are stored as strings and parsed here, so a saved "12.5" becomes the
				// double 12.5, and a non-numeric value throws NumberFormatException.
				double x = Double.valueOf(config.getString("Lobby.x"));
				double y = Double.valueOf(config.getString("Lobby.y"));
				double z = Double.valueOf(config.getString("Lobby.z"));
				float yaw = Float.valueOf(config.getString("Lobby.yaw"));
				float pitch = Float.valueOf(config.getString("Lobby.pitch"));
				World world = this.plugin.getServer().getWorld(config.getString("Lobby.world"));
				// Yaw and pitch restore the saved facing, so the player arrives looking the way
				// the lobby was set.
				Location l = new Location(world, x, y, z, yaw, pitch);
				p.teleport(l);
				String LobbyTeleport = MessagesUtils.getMessageColor(messages.getString("Lobby.LobbyTeleport"));
				String API = "Config.PlaceholderAPI";
		// With placeholders enabled the message is sent with them filled, else plain. A missing
		// Config.PlaceholderAPI key makes equals throw.
		if(config.getString(API).equals("true")) {
			p.sendMessage(PlaceholderAPI.setPlaceholders(p, LobbyTeleport));

				} else {
				p.sendMessage(LobbyTeleport);
				}
			} else {
					String NotSet = MessagesUtils.getMessageColor(messages.getString("Lobby.NotSet"));
					String API = "Config.PlaceholderAPI";
					if(config.getString(API).equals("true")) {
						p.sendMessage(PlaceholderAPI.setPlaceholders(p, NotSet));
					} else {
					p.sendMessage(NotSet);
					}
				}
			} else {
				// The denial path reads the config again only to check the placeholder switch.
				FileConfiguration config = this.plugin.getConfig();
				FileConfiguration messages = this.plugin.getMessages();
				String NoPermission = "Permission.NotPermission";
				String NotPermission = MessagesUtils.getMessageColor(messages.getString(NoPermission));
				String API = "Config.PlaceholderAPI";
				if(config.getString(API).equals("true")) {
					p.sendMessage(PlaceholderAPI.setPlaceholders(p, NotPermission));
						} else {
				p.sendMessage(NotPermission);
						}
					}
		return true;
	}
}
