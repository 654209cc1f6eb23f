// Stand-in for the Bukkit API: the console, or a player; what it is sent is printed and kept.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	private final String name;
	private final List<String> received = new ArrayList<>();

	public CommandSender(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void sendMessage(String message) {
		receive(message);
	}
	protected void receive(String line) {
		received.add(line);
		System.out.println("[" + name + "] " + line);
	}
	/** What this sender was sent, in order: texts, and for players "title: ", "sound: ", "velocity: " and "location: " lines. */
	public List<String> getReceived() {
		return received;
	}
}
