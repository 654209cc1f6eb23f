/*
 * Replaces the server's join broadcast with the WelcomeMessage.JoinMessage text from the config,
 * with %player% set to the joining player's name.
 */
package join.events;

import join.MessagesUtils;
import join.main;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinMessage implements Listener {
	private main plugin;
	public JoinMessage(main plugin) 
    {  
        this.plugin = plugin;
    }
	@EventHandler(priority=EventPriority.HIGH)

	public void JoinMessages(PlayerJoinEvent e)
	{
		FileConfiguration config = this.plugin.getConfig();
		Player p = e.getPlayer();
		String message = "WelcomeMessage.JoinMessage";
		// The plain version is always set first. When placeholders are on, the next line
		// overwrites it with a version where PlaceholderAPI and the name replacement both run
		// before colouring.
		e.setJoinMessage(MessagesUtils.getMessageColor(config.getString(message)).replace("%player%", p.getName()));
		String API = "Config.PlaceholderAPI";
		if(config.getString(API).equals("true")) {
			e.setJoinMessage(MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(p, config.getString(message)).replace("%player%", p.getName())));
		}
	}

}
