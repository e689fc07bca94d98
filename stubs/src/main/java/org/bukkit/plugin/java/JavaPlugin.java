package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's JavaPlugin.
public class JavaPlugin {

	public FileConfiguration getConfig(){
		return getServer().config;
	}

	/**
	 * Throws on a write failure, unlike Bukkit, which only logs it.
	 */
	public void saveConfig(){
		try(Writer out = new FileWriter(getServer().file)){
			new Yaml().dump(getConfig().values, out);
		}
		catch(IOException e){
			throw new RuntimeException(e);
		}
	}

	public Bukkit getServer(){
		return Bukkit.server;
	}

	public void onEnable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
