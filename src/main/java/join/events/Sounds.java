/*
 * Plays configured sounds when a player joins. The joining player hears Sounds.Player if they hold
 * join.sound or join.*. If they hold join.sound.admin or are an operator, Sounds.Admin plays for
 * every online player. The two handlers run independently on the same event, so a player with both
 * rights triggers both. A sound name unknown to the Sound enum is reported to the console, and
 * that handler then returns.
 */
package join.events;

import join.MessagesUtils;
import join.main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Sounds implements Listener {
	private main plugin;
	public Sounds(main plugin) 
    {  
        this.plugin = plugin;
    }
	@EventHandler
	public void SoundPlayer(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		if((p.hasPermission("join.sound")) || (p.hasPermission("join.*"))){
		FileConfiguration config = this.plugin.getConfig();
		String path = config.getString("Sounds.Player");
	    // The format is "NAME;volume;pitch", and a missing part throws an uncaught index error.
	    String separated[] = path.split(";");
	    try {
	    	// Parts are read as name, volume, pitch, so for a value like "NAME;1.0;0.5" the volume
	    	// is 1.0 and the pitch is 0.5. A non-numeric volume or pitch also reaches the catch,
	    	// since NumberFormatException is an IllegalArgumentException.
	    	float volume = Float.valueOf(separated[1]);
			float pitch = Float.valueOf(separated[2]);
	    	Sound sound = Sound.valueOf(separated[0]);
	    p.playSound(p.getLocation(), sound, volume, pitch);
	    }
	   catch(IllegalArgumentException E) {
	    	Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(this.plugin.name + " " + "&c&lThe sound: " + separated[0] + " does not exist."));
	    	Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(this.plugin.name + " " + "&c&lRemember that in 1.9 onwards all Minecraft have benn changed"));
	    	return;
	    }
		}
	}
	@EventHandler
	public void SoundAdmin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		if((p.hasPermission("join.sound.admin")) || (p.isOp())){
		FileConfiguration config = this.plugin.getConfig();
		String path = config.getString("Sounds.Admin");
	    String separated[] = path.split(";");
	    try
	    {
	 	float volume = Float.valueOf(separated[1]);
		float pitch = Float.valueOf(separated[2]);
	   	Sound sound = Sound.valueOf(separated[0]);
	    // Each online player hears the sound at their own location, so their distance from the
	    // joining player does not matter.
	    for (Player player : Bukkit.getOnlinePlayers()) 
	    {
	    	player.playSound(player.getLocation(), sound, volume, pitch);
	    }
	    }
	    catch(IllegalArgumentException E) {
	    	Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(this.plugin.name + " " + "&c&lThe sound: " + separated[0] + " does not exist."));
           	Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(this.plugin.name + " " + "&c&lRemember that in 1.9 onwards all Minecraft have benn changed"));
	    	return;
	    }
		}
	}
}
