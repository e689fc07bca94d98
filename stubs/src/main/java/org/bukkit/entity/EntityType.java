package org.bukkit.entity;

// Stand-in for Bukkit's entity types.
public enum EntityType {
	CREEPER, ZOMBIE, SKELETON, SPIDER
}
