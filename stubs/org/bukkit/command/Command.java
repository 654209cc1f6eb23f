// Stand-in for the Bukkit API: what an executor is handed; PluginCommand holds the rest.
package org.bukkit.command;

public abstract class Command {
}
