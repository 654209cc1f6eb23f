/*
 * Shows a title and subtitle from the config to a joining player when Title.Activated is the
 * string "true", with %player% set to their name.
 */
package join.events;

import join.MessagesUtils;
import join.main;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Titles implements Listener {
	private main plugin;
	public Titles(main plugin) 
    {  
        this.plugin = plugin;
    }
	@EventHandler
	public void JoinTitle(PlayerJoinEvent e)
	{
		FileConfiguration config = this.plugin.getConfig();
		Player p = e.getPlayer();
		String path = "Title.Activated";
		if(config.getString(path).equals("true")) {
		String Title = "Title.Title";
		String SubTitle = "Title.SubTitle";
		// In the title, %player% is replaced before colouring; in the subtitle, it is replaced
		// after. The two-argument sendTitle leaves the fade and stay times at their defaults.
		p.sendTitle(MessagesUtils.getMessageColor(config.getString(Title).replace("%player%", p.getName())), MessagesUtils.getMessageColor(config.getString(SubTitle)).replace("%player%", p.getName()));
		String API = "Config.PlaceholderAPI";
		if(config.getString(API).equals("true")) {
			// With placeholders enabled a second title is sent that overwrites the first.
			p.sendTitle(MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(p, config.getString(Title)).replace("%player%", p.getName())), MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(p, config.getString(SubTitle)).replace("%player%", p.getName())));
		}
		}
	}
}
