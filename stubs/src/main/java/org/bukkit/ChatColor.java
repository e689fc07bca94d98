package org.bukkit;

// Stand-in for Bukkit's chat colours.
public enum ChatColor {
	GREEN, BLUE, RED;

	public String toString(){
		return "\u00a7" + "a9c".charAt(ordinal());
	}
}
