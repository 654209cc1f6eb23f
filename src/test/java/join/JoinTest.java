/*
 * Every test starts a fresh server on its own temporary plugins folder and enables the plug-in
 * there. It then acts through the server and compares the exact lines each sender collected, with
 * colour codes already turned into §. Expected texts are those of the default config.yml and
 * messages.yml; settings changed mid-test are set on the live config in memory, which the
 * listeners read at each event.
 */
package join;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job run as the stand-in server runs it: the plug-in enabled from plugin.yml, commands dispatched, players joining and moving. */
class JoinTest {
	/**
	 * The separator in its translated form; the menu, the help list and the welcome lines open and
	 * close with it.
	 */
	static final String LINE = "§3§l---------------------------------------";
	/**
	 * JUnit gives each test method its own empty folder, so files written by one test never reach
	 * another.
	 */
	@TempDir
	File plugins;
	Server server;
	main plugin;
	CommandSender console;

	@BeforeEach
	void enable() throws Exception {
		server = new Server(plugins);
		plugin = (main) server.enablePlugin();
		console = server.getConsoleSender();
	}

	/** What the sender is sent while the command runs. */
	List<String> run(CommandSender sender, String command) {
		// The returned list is the sender's live list, so check it before the next run clears it.
		sender.getReceived().clear();
		server.dispatchCommand(sender, command);
		return sender.getReceived();
	}

	/** The last thing the sender was sent. */
	String last(CommandSender sender) {
		return sender.getReceived().get(sender.getReceived().size() - 1);
	}

	@Test
	void startCopiesTheFilesAndSaysEnabled() {
		assertTrue(new File(plugins, "Join/config.yml").isFile());
		assertTrue(new File(plugins, "Join/messages.yml").isFile());
		assertEquals(List.of("§7[§bJoin§7] §aHas been enabled §7(version: §b1.0§7)"), console.getReceived());
	}

	@Test
	void joinShowsTheMenu() {
		List<String> menu = List.of(LINE, "§b§l/join help", "§b§l/join reload", "§b§l/join version", LINE);
		assertEquals(menu, run(console, "join"));
		assertEquals(menu, run(server.join("Steve", false, "join"), "join"));
		// A player without the join permission gets no text at all, not even a usage line.
		assertEquals(List.of(), run(server.join("Alex", false), "join"));
	}

	@Test
	void joinHelpListsTheCommands() {
		List<String> help = List.of(LINE, "§b§l/fly", "§b§l/lobby", "§b§l/setlobby", LINE);
		assertEquals(help, run(console, "join help"));
		assertEquals(help, run(server.join("Ann", false, "join.help"), "join help"));
	}

	@Test
	void joinVersionGivesThePluginVersion() {
		assertEquals(List.of("§b§lThe plugin version: §3§l1.0"), run(console, "join version"));
		assertEquals(List.of("§b§lThe plugin version: §3§l1.0"), run(server.join("Bob", false, "join.version"), "join version"));
	}

	@Test
	void reloadReadsTheEditedFiles() throws Exception {
		File config = new File(plugins, "Join/config.yml");
		// Works only while the default join message is exactly this quoted text; otherwise the
		// replace changes nothing and the assertion below fails.
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("'&8[&a+&8] &7%player%'", "'&a%player% is here'"));
		Files.writeString(new File(plugins, "Join/messages.yml").toPath(), "Messages:\n  reload: '&aDone'\n");
		// The console's reload still answers with the default text, while Steve's later reload
		// answers with the edited one.
		assertEquals(List.of("§aThe configuration has been reloaded."), run(console, "join reload"));
		Player steve = server.join("Steve", false, "join.reload");
		// Steve joins after the reload, so his join broadcast shows the edited config with
		// %player% filled in.
		assertTrue(steve.getReceived().contains("§aSteve is here"));
		assertEquals(List.of("§aDone"), run(steve, "join reload"));
	}

	@Test
	void flyTogglesTheSender() {
		Player steve = server.join("Steve", false, "join.fly");
		assertEquals(List.of("§aFlight enabled."), run(steve, "fly"));
		assertTrue(steve.getAllowFlight());
		assertEquals(List.of("§cFlight disabled."), run(steve, "fly"));
		assertFalse(steve.getAllowFlight());
	}

	@Test
	void flyNameTogglesAnotherPlayer() {
		Player steve = server.join("Steve", false, "join.fly.others");
		Player alex = server.join("Alex", false);
		alex.getReceived().clear();
		// Both sides hear of it: the sender gets the confirmation naming Alex, and Alex gets the
		// plain enable text.
		assertEquals(List.of("§aFlight enabled for §fAlex§a."), run(steve, "fly Alex"));
		assertEquals(List.of("§aFlight enabled."), alex.getReceived());
		assertTrue(alex.getAllowFlight());
	}

	@Test
	void flyLobbyAndSetlobbyRefuseTheConsoleAndPlayersWithoutPermission() {
		// The second line is each command's usage line, which follows a false return from the
		// executor.
		assertEquals(List.of("§cThis command can only be run by a player.", "/fly [player]"), run(console, "fly"));
		assertEquals(List.of("§cThis command can only be run by a player.", "/lobby"), run(console, "lobby"));
		assertEquals(List.of("§cThis command can only be run by a player.", "/setlobby"), run(console, "setlobby"));
		Player alex = server.join("Alex", false);
		// Refused players get only the permission text, with no usage line.
		assertEquals(List.of("§cYou do not have permission to do this."), run(alex, "fly"));
		assertFalse(alex.getAllowFlight());
		assertEquals(List.of("§cYou do not have permission to do this."), run(alex, "lobby"));
		assertEquals(List.of("§cYou do not have permission to do this."), run(alex, "setlobby"));
	}

	@Test
	void setlobbySavesWhereLobbyTeleports() {
		Player steve = server.join("Steve", false, "join.lobby", "join.setlobby");
		assertEquals(List.of("§cThe lobby is not set."), run(steve, "lobby"));
		// Each field differs from the join spot (0.5, 64, 0.5, yaw 0, pitch 0), so a lost field
		// would change the location line.
		Location lobby = new Location(server.getWorld("world"), 10.5, 70, -3.5, 90, 15);
		server.move(steve, lobby);
		assertEquals(List.of("§aThe lobby has been set here."), run(steve, "setlobby"));
		server.move(steve, new Location(server.getWorld("world"), 0, 64, 0, 0, 0));
		plugin.getConfig().set("Config.PlaceholderAPI", true);
		assertEquals(List.of("location: " + lobby, "§aTeleported to the lobby."), run(steve, "lobby"));
		// The reload reads config.yml again, so the lobby still working afterwards shows that
		// /setlobby wrote it to disk.
		run(console, "join reload");
		server.move(steve, new Location(server.getWorld("world"), 0, 64, 0, 0, 0));
		assertEquals(List.of("location: " + lobby, "§aTeleported to the lobby."), run(steve, "lobby"));
	}

	@Test
	void joinMessageReachesEveryone() {
		Player steve = server.join("Steve", false);
		// The joiner is already online when the broadcast goes out, so Steve gets his own join
		// message after the welcome lines.
		assertEquals("§8[§a+§8] §7Steve", last(steve));
		assertEquals("§8[§a+§8] §7Steve", last(console));
		plugin.getConfig().set("Config.PlaceholderAPI", true);
		// %player_name% is filled by PlaceholderAPI and %player% by the plug-in, so both become
		// Ann.
		plugin.getConfig().set("WelcomeMessage.JoinMessage", "&a%player_name% and %player%");
		server.join("Ann", false);
		assertEquals("§aAnn and Ann", last(steve));
	}

	@Test
	void quitMessageReachesEveryone() {
		Player steve = server.join("Steve", false);
		server.quit(server.join("Alex", false));
		assertEquals("§8[§c-§8] §7Alex", last(steve));
		assertEquals("§8[§c-§8] §7Alex", last(console));
	}

	@Test
	void welcomeLinesGoToTheJoiningPlayerOnly() {
		Player steve = server.join("Steve", false);
		// Index 0 is the title, 1 to 3 the welcome lines, and 4 the join broadcast.
		assertEquals(List.of(LINE, "§bWelcome to the server, §3Steve§b!", LINE, "§8[§a+§8] §7Steve"), steve.getReceived().subList(1, 5));
		plugin.getConfig().set("Config.PlaceholderAPI", true);
		// With PlaceholderAPI on, one more line arrives first, moving the welcome text from index
		// 2 to 3.
		assertEquals("§bWelcome to the server, §3Alex§b!", server.join("Alex", false).getReceived().get(3));
		assertFalse(steve.getReceived().contains("§bWelcome to the server, §3Alex§b!"));
		plugin.getConfig().set("WelcomeMessage.Activated", false);
		assertFalse(server.join("Ann", false).getReceived().contains(LINE));
	}

	@Test
	void titleOnJoin() {
		assertEquals("title: §bWelcome | §3Steve", server.join("Steve", false).getReceived().get(0));
		plugin.getConfig().set("Config.PlaceholderAPI", true);
		plugin.getConfig().set("Title.Title", "&b%player_name%");
		assertEquals("title: §bAlex | §3Alex", server.join("Alex", false).getReceived().get(1));
		plugin.getConfig().set("Title.Activated", false);
		assertFalse(server.join("Ann", false).getReceived().get(0).startsWith("title:"));
	}

	@Test
	void joinSoundsForThePlayerAndForAnAdmin() {
		Player steve = server.join("Steve", false, "join.sound");
		assertTrue(steve.getReceived().contains("sound: ENTITY_PLAYER_LEVELUP 1.0 1.0"));
		steve.getReceived().clear();
		// Steve, online and holding only join.sound, hears the admin sound when Admin joins;
		// Admin, holding only join.sound.admin, does not get the player sound.
		Player admin = server.join("Admin", false, "join.sound.admin");
		assertEquals(List.of("sound: ENTITY_ENDER_DRAGON_GROWL 1.0 1.0", "§8[§a+§8] §7Admin"), steve.getReceived());
		assertFalse(admin.getReceived().contains("sound: ENTITY_PLAYER_LEVELUP 1.0 1.0"));
		// Sounds.Player is a name, volume and pitch split by ";"; an unknown name sends two error
		// lines with the plug-in prefix to the console.
		plugin.getConfig().set("Sounds.Player", "NO_SUCH_SOUND;1;1");
		console.getReceived().clear();
		server.join("Alex", false, "join.sound");
		assertEquals(List.of("§7[§bJoin§7] §c§lThe sound: NO_SUCH_SOUND does not exist.", "§7[§bJoin§7] §c§lRemember that in 1.9 onwards all Minecraft have benn changed"), console.getReceived().subList(0, 2));
	}

	@Test
	void launchPadLaunchesOnlyFromThePad() {
		World world = server.getWorld("world");
		// A pad is a stone pressure plate over a redstone block; the plate at x 5 has only air
		// beneath it.
		world.getBlockAt(3, 64, 3).setType(Material.STONE_PRESSURE_PLATE);
		world.getBlockAt(3, 63, 3).setType(Material.REDSTONE_BLOCK);
		world.getBlockAt(5, 64, 3).setType(Material.STONE_PRESSURE_PLATE);
		Player steve = server.join("Steve", false, "join.sound");
		steve.getReceived().clear();
		server.move(steve, new Location(world, 5.5, 64, 3.5, 0, 0));
		server.move(steve, new Location(world, 3.5, 64, 3.5, 0, 0));
		// Yaw 0 and pitch 0 give getDirection (-0.0, -0.0, 1.0), the -0.0 coming from
		// -cos(0)*sin(0); only the move onto the real pad brings a push, 3.0 along z and 1.5 up.
		assertEquals(List.of("location: world 5.5,64.0,3.5 yaw 0.0 pitch 0.0", "location: world 3.5,64.0,3.5 yaw 0.0 pitch 0.0",
				"velocity: -0.0,1.5,3.0", "sound: ENTITY_BAT_TAKEOFF 1.0 1.0"), steve.getReceived());
		plugin.getConfig().set("LaunchPad.Activated", false);
		steve.getReceived().clear();
		server.move(steve, new Location(world, 3.5, 64, 3.5, 0, 0));
		// With launch pads off, the move leaves only its location line.
		assertEquals(1, steve.getReceived().size());
	}
}
