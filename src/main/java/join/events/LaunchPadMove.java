/*
 * On each move event, launches a player forward and upward when they stand in a TopBlock type with
 * an UnderBlock type directly below and LaunchPad.Activated is "true". Block types are read from
 * the config by Material name, and Material.valueOf throws for a name it does not know.
 */
package join.events;

import join.MessagesUtils;
import join.main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class LaunchPadMove implements Listener {
	private main plugin;
	public LaunchPadMove(main plugin) 
    {  
        this.plugin = plugin;
    }
	@EventHandler
	public void LaunchPad(PlayerMoveEvent e) {
		FileConfiguration config = this.plugin.getConfig();
		Player p = e.getPlayer();
		String path = "LaunchPad.Activated";
		// getLocation returns a new Location, so lowering this copy by one does not move the
		// player; it points at the block beneath their feet.
		Location blockUnder = p.getLocation();
		blockUnder.setY(blockUnder.getY() - 1.0);
		if(config.getString(path).equals("true")) {
		String TopBlock = config.getString("LaunchPad.TopBlock");
		String UnderBlock = config.getString("LaunchPad.UnderBlock");
		if((p.getLocation().getBlock().getType().equals(Material.valueOf(TopBlock))) && 
		  (blockUnder.getBlock().getType().equals(Material.valueOf(UnderBlock)))) {
			double Strength = config.getDouble("LaunchPad.Strength");
            // The look direction is a unit vector that is scaled by 3 and then has its Y replaced.
            // For example, facing (0.6, -0.2, 0.8) with Strength 1.5 gives a velocity of (1.8,
            // 1.5, 2.4).
            p.setVelocity(p.getLocation().getDirection().multiply(3).setY(Strength));
            if((p.hasPermission("join.sound")) || (p.hasPermission("join.*"))){
           	 String Path = config.getString("LaunchPad.Sound");
         	    // Sound is configured as "NAME;volume;pitch". Fewer than three parts throws
         	    // ArrayIndexOutOfBounds, which the catch does not handle.
         	    String separated[] = Path.split(";");
         	    try {
         	    	// A non-numeric volume or pitch also reaches the catch, because
         	    	// NumberFormatException extends IllegalArgumentException, and it gets the same
         	    	// console text as an unknown sound.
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
		}
	}
}
