/*
 * Bukkit plugin that, while switched on, drops a random hostile mob above every online player at a
 * fixed interval. onEnable writes config defaults and schedules a repeating task that reads the
 * shared startedMobs flag on each run. onCommand handles mfsstart and mfsstop, which set or clear
 * that flag and optionally check permissions. The SilentCommands setting controls whether the
 * change is broadcast to the server.
 */
package tld.davilarek.mobsfromsky;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Difficulty;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public boolean startedMobs = false;
	public Player player;
	public String[] mobs = {"creeper","zombie","skeleton","spider"};
	public EntityType[] mobTypes = {EntityType.CREEPER,EntityType.ZOMBIE,EntityType.SKELETON,EntityType.SPIDER};
	FileConfiguration config = getConfig();
	String msg = (ChatColor.GREEN + "[MFS] ");
	
	@Override
	public void onEnable() {
		config.addDefault("SilentCommands", false);
		config.addDefault("UsePermissions", false);
		config.addDefault("SpawnDelay", 10);
		config.options().copyDefaults(true);
		saveConfig();
		// SpawnDelay is read only once, here, so a new value takes effect only after the plugin is
		// enabled again. The period is given in ticks at 20 per second, so the default of 10 runs
		// the task every 200 ticks.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			
			@Override
			public void run() {
				if(startedMobs){
					for(Player all : getServer().getOnlinePlayers()){
						// X and Z each get 0 to 4 extra blocks from nextInt(5), and Y is 10 blocks
						// higher so the mob falls. The mob type is drawn with equal chance from
						// the four entries of mobTypes.
						all.getLocation().getWorld().spawnEntity(new Location(all.getLocation().getWorld(), all.getLocation().getX()+new Random().nextInt(5), all.getLocation().getY()+10, all.getLocation().getZ()+new Random().nextInt(5)), mobTypes[new Random().nextInt(mobTypes.length)] );
					}
				}
				else{
					return;
				}
			}
		}, 0L, 20*config.getInt("SpawnDelay"));
	}

	public void onDisable() {
		
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		// Checked first because the cast below fails for the console and other senders.
		if(!(sender instanceof Player)){
			sender.sendMessage("Only players can use this command!");
			return true;
		}
		// Each command overwrites this field with its sender.
		player = (Player) sender;
		if(command.getName().equalsIgnoreCase("mfsstart")){
			// Peaceful is checked before the running state and permissions, so every player gets
			// this message.
			if(player.getWorld().getDifficulty() == Difficulty.PEACEFUL){
				player.sendMessage("Difficulty on this world is PEACEFUL. Mobs will not spawn!");
				return true;
			}
			if(startedMobs){
				player.sendMessage(msg+ChatColor.BLUE+"Mobs are already falling!");
				return true;
			}

			// With UsePermissions on, the mfs.start permission or op status allows the start. If
			// neither applies, control falls through to the denial below.
			if(config.getBoolean("UsePermissions")){
				if(player.hasPermission("mfs.start")){
					if(!config.getBoolean("SilentCommands")){
						String msg2 = ChatColor.BLUE+"Mobs will fall from sky now!";
						Bukkit.broadcastMessage(msg+msg2);
					}
					startedMobs = true;
					return true;
				}
				else if(player.isOp()){
					if(!config.getBoolean("SilentCommands")){
						String msg2 = ChatColor.BLUE+"Mobs will fall from sky now!";
						Bukkit.broadcastMessage(msg+msg2);
					}
					startedMobs = true;
					return true;
				}
			}
			else if(!config.getBoolean("UsePermissions")){
				if(!config.getBoolean("SilentCommands")){
					String msg2 = ChatColor.BLUE+"Mobs will fall from sky now!";
					Bukkit.broadcastMessage(msg+msg2);
				}
				startedMobs = true;
				return true;
			}
			if(!player.hasPermission("mfs.start") && !player.isOp()){
				player.sendMessage(ChatColor.RED +"You do not have permission to use this command!");
				return true;
			}
		}
		
		// Follows the same steps as mfsstart, using the mfs.stop permission.
		if(command.getName().equalsIgnoreCase("mfsstop")){
			if(!startedMobs){
				player.sendMessage(msg+ChatColor.BLUE+"Mobs are not falling!");
				return true;
			}
			if(config.getBoolean("UsePermissions")){
				if(player.hasPermission("mfs.stop")){
					if(!config.getBoolean("SilentCommands")){
						String msg2 = ChatColor.BLUE+"Mobs no longer fall from sky.";
						Bukkit.broadcastMessage(msg+msg2);
					}
					startedMobs = false;
					return true;
				}
				else if(player.isOp()){
					if(!config.getBoolean("SilentCommands")){
						String msg2 = ChatColor.BLUE+"Mobs no longer fall from sky.";
						Bukkit.broadcastMessage(msg+msg2);
					}
					startedMobs = false;
					return true;
				}
			}
			else if(!config.getBoolean("UsePermissions")){
				if(!config.getBoolean("SilentCommands")){
					String msg2 = ChatColor.BLUE+"Mobs no longer fall from sky.";
					Bukkit.broadcastMessage(msg+msg2);
				}
				startedMobs = false;
				return true;
			}
			if(!player.hasPermission("mfs.stop") && !player.isOp()){
				player.sendMessage(ChatColor.RED +"You do not have permission to use this command!");
				return true;
			}
		}
		// Returning false makes Bukkit show the command's usage text.
		return false;
	}
}
