/*
 * Toggles flight for the player who runs the command, or, with one name argument, for another
 * online player, and tells those involved using texts from the plugin's messages file. The current
 * getAllowFlight value decides which way each toggle goes, so running it twice puts a player back
 * where they started. In each text, %player% or %target% is replaced with a name after its key is
 * read.
 */
package join.commands;

import java.util.ArrayList;

import join.MessagesUtils;
import join.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {
	ArrayList<Player> flyPlayer;
	private main plugin;
	public Fly(main plugin) {  
        this.plugin = plugin;
	}
	/**
	 * Consoles are refused with false. Players with no arguments toggle themselves, and players
	 * with exactly one argument plus join.fly.others toggle the named player. Any other case, such
	 * as two arguments or a name given without that permission, ends at the final return true with
	 * no reply.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
			FileConfiguration messages = this.plugin.getMessages();
			String No = "Console.NoExecuteConsole";
			Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(messages.getString(No)));
			return false;
		}
		if(sender instanceof Player) {
			Player player = (Player) sender;
			FileConfiguration message = this.plugin.getMessages();
			if(args.length == 0) {
				// Either join.fly or the wildcard join.* grants the self toggle.
				if((!player.hasPermission("join.fly")) && (!player.hasPermission("join.*"))) {
					String NoPermission = "Permission.NotPermission";
					player.sendMessage(MessagesUtils.getMessageColor(message.getString(NoPermission)));
				} else {
					if(!player.getAllowFlight()) {
						String FlyOn = "Fly.FlyEnable";
						player.setAllowFlight(true);
						player.sendMessage(MessagesUtils.getMessageColor(message.getString(FlyOn).replace("%player%", player.getName())));
					} else {
						String FlyOff = "Fly.FlyDisable";
						player.setAllowFlight(false);
						player.sendMessage(MessagesUtils.getMessageColor(message.getString(FlyOff).replace("%player%", player.getName())));
					}
				}
				return true;
			}
			if((args.length == 1) && (player.hasPermission("join.fly.others"))) {
				// An unknown name leaves target null, and then nothing is sent to anyone.
				Player target = Bukkit.getPlayer(args[0]);
				if(target != null) {
					if(!target.getAllowFlight()) {
						if(!target.getAllowFlight()) {
							target.setAllowFlight(true);
							String FlyOnOther = "Fly.FlyEnabledOther";
							String FlyOn = "Fly.FlyEnable";
							// The target gets the same text as a self toggle, while the sender
							// gets the Other text, which uses %target% instead of %player%.
							target.sendMessage(MessagesUtils.getMessageColor(message.getString(FlyOn).replace("%player%", target.getName())));
							player.sendMessage(MessagesUtils.getMessageColor(message.getString(FlyOnOther).replace("%target%", target.getName())));
						}
					} else {
						target.setAllowFlight(false);
						String FlyOffOther = "Fly.FlyDisabledOther";
						String FlyOff = "Fly.FlyDisable";
						target.setAllowFlight(false);
						target.sendMessage(MessagesUtils.getMessageColor(message.getString(FlyOff).replace("%player%", target.getName())));
						player.sendMessage(MessagesUtils.getMessageColor(message.getString(FlyOffOther).replace("%target%", target.getName())));
					}
				return true;
				} 
			}
		}
		return true;
	}
}
