// Stand-in for the Bukkit API: the sound names that the shipped config.yml uses.
package org.bukkit;

public enum Sound {
	ENTITY_PLAYER_LEVELUP, ENTITY_ENDER_DRAGON_GROWL, ENTITY_BAT_TAKEOFF
}
