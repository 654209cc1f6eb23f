// Stand-in for the Bukkit API: AIR and the block names that the shipped config.yml uses.
package org.bukkit;

public enum Material {
	AIR, STONE, STONE_PRESSURE_PLATE, REDSTONE_BLOCK
}
