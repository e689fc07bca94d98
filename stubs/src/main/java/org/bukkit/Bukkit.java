/*
 * Loads plugin.yml and any saved config, then builds and enables the main class; input lines name
 * a sender and a command, and repeating tasks run on a daemon Timer at 50 ms per tick.
 */
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the Bukkit server.
public class Bukkit {

	public static Bukkit server;
	Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	public File file = new File("plugins/" + description.get("name"), "config.yml");
	public FileConfiguration config = new FileConfiguration();
	Map<String, Player> players = new LinkedHashMap<>();
	public Timer timer = new Timer(true);
	JavaPlugin plugin;

	public Bukkit() throws Exception{
		server = this;
		file.getParentFile().mkdirs();
		if(file.length() > 0){
			config.values = new Yaml().load(new FileInputStream(file));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
	}

	public static Bukkit getScheduler(){
		return server;
	}

	public static void broadcastMessage(String message){
		for(Player player : server.getOnlinePlayers()){
			player.sendMessage(message);
		}
	}

	public Collection<Player> getOnlinePlayers(){
		return players.values();
	}

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period){
		timer.schedule(new TimerTask(){
			public void run(){
				synchronized(server){
					task.run();
				}
			}
		}, delay*50, period*50);
	}

	public synchronized void dispatch(String line){
		String[] words = (line + " ").split(" ", 3);
		CommandSender sender = words[0].equals("console") ? System.out::println : players.computeIfAbsent(words[0], Player::new);
		if(((Map<?, ?>) description.get("commands")).containsKey(words[1])){
			plugin.onCommand(sender, new Command(words[1]), words[1], new String[0]);
		}
		else{
			sender.sendMessage("Unknown command");
		}
	}

	public static void main(String[] args) throws Exception{
		new Bukkit();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			server.dispatch(in.nextLine());
		}
		server.timer.cancel();
	}
}
