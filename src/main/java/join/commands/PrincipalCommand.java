/*
 * Handles the join admin command. With no argument it prints the subcommand menu, while help,
 * version and reload list the other commands, show the version, or reload the files. Console
 * senders need no permissions, but players need join, join.help, join.version or join.reload, or
 * join.* for all of them. Subcommands match case-insensitively, an unknown one produces no output,
 * and every path returns true.
 */
package join.commands;

import join.MessagesUtils;
import join.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class PrincipalCommand implements CommandExecutor {
	private main plugin;
	public PrincipalCommand(main plugin) {  
        this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			// With no arguments the console sees the menu and the method returns at once, which
			// also keeps args[0] below from being read on an empty array.
			if (args.length <= 0) {
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&b&l/join help"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&b&l/join reload"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&b&l/join version"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"));
				return true;
			}
			if(args[0].equalsIgnoreCase("help")) {
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&b&l/fly"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&b&l/lobby"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&b&l/setlobby"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"));
			}
			// From here the checks are separate ifs rather than else branches, but each compares
			// the same args[0], so at most one of them fires.
			if(args.length > 0) {
				if(args[0].equalsIgnoreCase("version")) {
					// The console reads the version from the plugin's version field, while the
					// player branch asks the plugin description.
					Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&b&lThe plugin version: " + "&3&l" + this.plugin.version));
				}
			if(args.length > 0) {
				if(args[0].equalsIgnoreCase("reload")) {
				FileConfiguration messages = this.plugin.getMessages();
				String reload = "Messages.reload";
				// The reload text is read and sent before reloading, so it comes from the messages
				// file as it stood before the reload.
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(messages.getString(reload)));
				// The config is reloaded first and the messages file second, and both are
				// refreshed on every reload.
				this.plugin.reloadConfig();
				this.plugin.reloadMessages();
					}
				}
			}
		} else {
			if(args.length > 0) {
				if(args[0].equalsIgnoreCase("help")) {
					Player p = (Player)sender; 
					// A player who lacks the permission gets no reply at all.
					if((p.hasPermission("join.help")) || (p.hasPermission("join.*"))) {
						p.sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"));
						p.sendMessage(MessagesUtils.getMessageColor("&b&l/fly"));
						p.sendMessage(MessagesUtils.getMessageColor("&b&l/lobby"));
						p.sendMessage(MessagesUtils.getMessageColor("&b&l/setlobby"));
						p.sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"));
					}
				}
				if(args.length > 0) {
					if(args[0].equalsIgnoreCase("version")) {
						Player p = (Player)sender;
						if((p.hasPermission("join.version")) || (p.hasPermission("join.*"))) {
							p.sendMessage(MessagesUtils.getMessageColor("&b&lThe plugin version: " + "&3&l" + this.plugin.getDescription().getVersion()));
						}
					}
					if(args.length > 0) {
						if(args[0].equalsIgnoreCase("reload")) {
							FileConfiguration messages = this.plugin.getMessages();
							Player p = (Player)sender;
							if((p.hasPermission("join.reload")) || (p.hasPermission("join.*"))) {
								String reload = "Messages.reload";
								p.sendMessage(MessagesUtils.getMessageColor(messages.getString(reload)));
								this.plugin.reloadConfig();
								this.plugin.reloadMessages();

							}
						}
					}
				} 
			} else {
			// A player with no arguments sees the menu only if they hold join or join.*.
			Player p = (Player)sender;
			if((p.hasPermission("join")) || (p.hasPermission("join.*"))) {
				p.sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"));
				p.sendMessage(MessagesUtils.getMessageColor("&b&l/join help"));
				p.sendMessage(MessagesUtils.getMessageColor("&b&l/join reload"));
				p.sendMessage(MessagesUtils.getMessageColor("&b&l/join version"));
				p.sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"));
			}
		
	}
		}
		return true;
	}
}
