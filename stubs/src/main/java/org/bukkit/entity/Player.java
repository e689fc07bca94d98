/*
 * Always at 0, 64, 0; ops and permissions come from system properties.
 */
package org.bukkit.entity;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

// Stand-in for a Bukkit player.
public class Player implements CommandSender {

	String name;

	public Player(String name){
		this.name = name;
	}

	public Location getLocation(){
		return new Location(getWorld(), 0, 64, 0);
	}

	public World getWorld(){
		return new World();
	}

	public boolean hasPermission(String permission){
		return Arrays.asList(System.getProperty("perms", "").split(",")).contains(name + ":" + permission);
	}

	public boolean isOp(){
		return Arrays.asList(System.getProperty("ops", "").split(",")).contains(name);
	}

	public void sendMessage(String message){
		System.out.println(name + ": " + message);
	}
}
