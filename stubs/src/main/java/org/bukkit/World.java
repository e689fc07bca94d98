package org.bukkit;

import org.bukkit.entity.EntityType;

// Stand-in for a Bukkit world: spawnEntity only prints.
public class World {

	Difficulty difficulty = Difficulty.valueOf(System.getProperty("difficulty", "NORMAL"));

	public Difficulty getDifficulty(){
		return difficulty;
	}

	public void spawnEntity(Location location, EntityType type){
		System.out.println("spawn " + type + " " + location.x + " " + location.y + " " + location.z);
	}
}
