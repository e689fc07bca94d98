package org.bukkit;

import org.bukkit.entity.EntityType;

// Stand-in for a Bukkit world: spawnEntity only prints.
public class World {

	public Difficulty getDifficulty(){
		return Difficulty.valueOf(System.getProperty("difficulty", "NORMAL"));
	}

	public void spawnEntity(Location location, EntityType type){
		System.out.println("spawn " + type + " " + location.x + " " + location.y + " " + location.z);
	}
}
