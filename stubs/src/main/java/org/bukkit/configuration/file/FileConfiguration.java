/*
 * Keeps settings in one flat map; getInt and getBoolean throw on a missing key, unlike Bukkit,
 * which falls back to the default or 0/false.
 */
package org.bukkit.configuration.file;

import java.util.*;

// Stand-in for Bukkit's FileConfiguration.
public class FileConfiguration {

	public Map<String, Object> values = new LinkedHashMap<>();
	Map<String, Object> defaults = new LinkedHashMap<>();

	public void addDefault(String path, Object value){
		defaults.put(path, value);
	}

	public FileConfiguration options(){
		return this;
	}

	public void copyDefaults(boolean copy){
		if(copy){
			defaults.forEach(values::putIfAbsent);
		}
	}

	public int getInt(String path){
		return (Integer) values.get(path);
	}

	public boolean getBoolean(String path){
		return (Boolean) values.get(path);
	}
}
