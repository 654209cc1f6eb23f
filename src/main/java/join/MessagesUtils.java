package join;

import org.bukkit.ChatColor;

/**
 * Turns the & colour codes of the config and messages texts into colours.
 */
public class MessagesUtils {
	public static String getMessageColor(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
