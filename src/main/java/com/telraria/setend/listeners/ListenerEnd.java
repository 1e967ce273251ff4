/*
 * Moves players into and out of the End using the positions stored by CommandSetEnd. When a player
 * arrives in an End-environment world, they are teleported to the saved end_spawn point. While
 * they are in the End, stepping into water sends them to the saved end_exit point. Both handlers
 * read the points through Config's SETEND-prefixed keys. They skip the teleport when the named
 * world is not loaded.
 */
package com.telraria.setend.listeners;

import com.telraria.setend.main.Config;
import com.telraria.setend.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class ListenerEnd implements Listener {

	/**
	 * Static and set by the constructor, so every instance shares the last plugin passed in;
	 * onMove reads the config through it.
	 */
	public static Main plugin;

	public ListenerEnd(Main instance) {plugin = instance;}

	/**
	 * PlayerChangedWorldEvent fires after the player has arrived, so getWorld here is the
	 * destination world.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onTeleport(PlayerChangedWorldEvent e){

		if(e.getPlayer().getWorld() != null && e.getPlayer().getWorld().getEnvironment() == World.Environment.THE_END){

			if(Config.getString("end_spawn.world") != null &&
					Config.getDouble("end_spawn.x") != null &&
					Config.getDouble("end_spawn.y") != null &&
					Config.getDouble("end_spawn.z") != null &&
					Config.getDouble("end_spawn.pitch") != null &&
					Config.getDouble("end_spawn.yaw") != null) {

				// Bukkit.getWorld gives null for a world name that is not loaded, which is why the
				// teleport below checks world first.
				World world = Bukkit.getWorld(Config.getString("end_spawn.world")); //Getting the world.
				double x = Config.getDouble("end_spawn.x");
				double y = Config.getDouble("end_spawn.y");
				double z = Config.getDouble("end_spawn.z");
				double pitch = Config.getDouble("end_spawn.pitch");
				double yaw = Config.getDouble("end_spawn.yaw");

				// The Location constructor takes yaw before pitch, both as float, hence the casts
				// and this argument order.
				if(world != null) e.getPlayer().teleport(new Location(world,x,y,z, (float) yaw,(float) pitch));

			}else{

				e.getPlayer().sendMessage(ChatColor.RED + "No spawn point set.");
			}
		}else{

			e.getPlayer().sendMessage("null");

		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onMove(PlayerMoveEvent e){

		if(e.getPlayer().getWorld().getEnvironment() == World.Environment.THE_END){

			// The block at the player's feet is tested for both flowing and still water, so
			// entering any water in the End triggers the exit.
			if(e.getPlayer().getLocation().getBlock().getType() == Material.WATER || e.getPlayer().getLocation().getBlock().getType() == Material.STATIONARY_WATER){

				if(Config.getString("end_exit.world") != null &&
						Config.getDouble("end_exit.x") != null &&
						Config.getDouble("end_exit.y") != null &&
						Config.getDouble("end_exit.z") != null &&
						Config.getDouble("end_exit.pitch") != null &&
						Config.getDouble("end_exit.yaw") != null) {

					final String worldname = plugin.getConfig().getString("SETEND.end_exit.world");
					World world = Bukkit.getWorld(worldname);

					double x = Config.getDouble("end_exit.x");
					double y = Config.getDouble("end_exit.y");
					double z = Config.getDouble("end_exit.z");
					double pitch = Config.getDouble("end_exit.pitch");
					double yaw = Config.getDouble("end_exit.yaw");

					if(world != null) e.getPlayer().teleport(new Location(world,x,y,z, (float) yaw,(float) pitch));

				}else{

					e.getPlayer().sendMessage(ChatColor.RED + "No exit point set.");
				}
			}
		}
	}
}
