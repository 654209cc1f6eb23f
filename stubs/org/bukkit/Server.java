// Stand-in for the Minecraft server, which is not rebuilt: one world, the online players, the console,
// and one plug-in, enabled from plugin.yml. Its main method reads console lines (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File pluginsFolder;
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender("CONSOLE");
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.setServer(this);
	}
	/** Creates the class that plugin.yml's main names and enables it. */
	public JavaPlugin enablePlugin() throws ReflectiveOperationException {
		String main = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getMain();
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		// Only onEnable is called; Bukkit calls onLoad before onEnable.
		plugin.onEnable();
		return plugin;
	}
	public File getPluginsFolder() {
		return pluginsFolder;
	}
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	public CommandSender getConsoleSender() {
		return console;
	}
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}
	public Player getPlayer(String name) {
		// Exact name match ignoring case; Bukkit's getPlayer also matches a name prefix and leaves
		// exact lookups to getPlayerExact.
		return players.get(name.toLowerCase());
	}
	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}
	private void broadcast(String message) {
		if(message != null) {
			players.values().forEach(player -> player.sendMessage(message));
			console.sendMessage(message);
		}
	}
	public Player join(String name, boolean op, String... permissions) {
		Player player = new Player(name, op, new HashSet<>(Arrays.asList(permissions)), new Location(world, 0.5, 64, 0.5, 0, 0));
		players.put(name.toLowerCase(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game");
		pluginManager.callEvent(event);
		broadcast(event.getJoinMessage());
		return player;
	}
	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00a7e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player.getName().toLowerCase());
		broadcast(event.getQuitMessage());
	}
	public void move(Player player, Location to) {
		player.teleport(to);
		// The event fires after the player already stands at the new place and holds no from or
		// to; Bukkit fires PlayerMoveEvent before the move, with both locations, and lets handlers
		// cancel it.
		pluginManager.callEvent(new PlayerMoveEvent(player));
	}
	/** Runs a command line, without its slash, as the sender typed it. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if(command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	/** One console line: player NAME join|quit|move|/COMMAND ..., block X Y Z MATERIAL, or a console command. */
	public void runLine(String line) {
		String[] w = line.trim().split(" +");
		if(w[0].equals("player") && w.length > 2) {
			Player player = getPlayer(w[1]);
			if(w[2].equals("join")) {
				boolean op = w.length > 3 && w[3].equals("op");
				join(w[1], op, Arrays.copyOfRange(w, op ? 4 : 3, w.length));
			} else if(player == null) {
				console.sendMessage(w[1] + " is not online.");
			} else if(w[2].equals("quit")) {
				quit(player);
			} else if(w[2].equals("move")) {
				Location at = player.getLocation();
				float yaw = w.length > 7 ? Float.parseFloat(w[6]) : at.getYaw();
				float pitch = w.length > 7 ? Float.parseFloat(w[7]) : at.getPitch();
				move(player, new Location(world, Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]), yaw, pitch));
			} else if(w[2].startsWith("/")) {
				dispatchCommand(player, line.substring(line.indexOf('/') + 1));
			}
		} else if(w[0].equals("block") && w.length == 5) {
			world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])).setType(Material.valueOf(w[4]));
		} else if(!w[0].isEmpty()) {
			dispatchCommand(console, line);
		}
	}
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.enablePlugin();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			try {
				server.runLine(line);
			} catch(RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
