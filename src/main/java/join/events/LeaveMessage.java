package join.events;

import join.MessagesUtils;
import join.main;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Replaces the quit broadcast with WelcomeMessage.LeaveMessage.
 */
public class LeaveMessage implements Listener {
	private main plugin;
	public LeaveMessage(main plugin) 
    {  
        this.plugin = plugin;
    }
	@EventHandler(priority=EventPriority.HIGH)

	public void LeaveMessages(PlayerQuitEvent e)
	{
		FileConfiguration config = this.plugin.getConfig();
		Player p = e.getPlayer();
		String message = "WelcomeMessage.LeaveMessage";
		e.setQuitMessage(MessagesUtils.getMessageColor(config.getString(message)).replace("%player%", p.getName()));
		String API = "Config.PlaceholderAPI";
		// With placeholders enabled the quit message is set again with them filled, replacing the
		// plain one.
		if(config.getString(API).equals("true")) {
			e.setQuitMessage(MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(p, config.getString(message)).replace("%player%", p.getName())));
		}
	}

}
