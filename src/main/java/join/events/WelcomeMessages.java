/*
 * Sends each line of the WelcomeMessage.Message list to a joining player when
 * WelcomeMessage.Activated is "true".
 */
package join.events;

import java.util.List;

import join.MessagesUtils;
import join.main;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class WelcomeMessages implements Listener {
	private main plugin;
	public WelcomeMessages(main plugin) {  
        this.plugin = plugin;
    }
	@EventHandler(priority=EventPriority.HIGH)
	public void WelcomeMessage(PlayerJoinEvent e) {
		FileConfiguration config = this.plugin.getConfig();
		String path = "WelcomeMessage.Activated";
		Player p;
		String messages;
		List<String> messagesAPI;
		String text;
		if(config.getString(path).equals("true")) {
			String API = "Config.PlaceholderAPI";
			// Both branches walk the list in order. With Config.PlaceholderAPI set to "true", each
			// line goes through PlaceholderAPI before colouring, and in both branches %player% is
			// replaced last.
			if(config.getString(API).equals("true")) {
				p = e.getPlayer();
				messages = "WelcomeMessage.Message";
				// getStringList gives an empty list for a missing key, so in that case the loop
				// sends nothing.
				messagesAPI = config.getStringList(messages);
				for(int i = 0; i < messagesAPI.size(); i++) {
					text = messagesAPI.get(i);
					p.sendMessage(MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(p, text)).replace("%player%", p.getName()));
				}
			} else {
				p = e.getPlayer();
				messages = "WelcomeMessage.Message";
				messagesAPI = config.getStringList(messages);
				for(int i = 0; i < messagesAPI.size(); i++) {
					text = messagesAPI.get(i);
					p.sendMessage(MessagesUtils.getMessageColor(text).replace("%player%", p.getName()));
				}
			}
		}
	}
}
