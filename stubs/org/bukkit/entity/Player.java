// Stand-in for the Bukkit API: an online player; an op holds every permission.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player extends CommandSender {
	private final boolean op;
	private final Set<String> permissions;
	private Location location;
	private boolean allowFlight;

	public Player(String name, boolean op, Set<String> permissions, Location location) {
		super(name);
		this.op = op;
		this.permissions = permissions;
		this.location = location;
	}
	public boolean isOp() {
		return op;
	}
	public boolean hasPermission(String permission) {
		// Ops pass every check here; in Bukkit, a permission whose default is false is not granted
		// to ops.
		return op || permissions.contains(permission);
	}
	public boolean getAllowFlight() {
		return allowFlight;
	}
	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}
	public Location getLocation() {
		return location.clone();
	}
	/** Puts the player at the location; the server's move also fires a move event. */
	public boolean teleport(Location location) {
		this.location = location.clone();
		receive("location: " + location);
		return true;
	}
	public void setVelocity(Vector velocity) {
		receive("velocity: " + velocity);
	}
	public void sendTitle(String title, String subtitle) {
		receive("title: " + title + " | " + subtitle);
	}
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receive("sound: " + sound + " " + volume + " " + pitch);
	}
}
