// Stand-in for the Bukkit API, written for this project's calls only: the server the plug-in runs in.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	private static Server server;

	public static void setServer(Server server) {
		Bukkit.server = server;
	}
	public static Server getServer() {
		return server;
	}
	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}
	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}
	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
}
