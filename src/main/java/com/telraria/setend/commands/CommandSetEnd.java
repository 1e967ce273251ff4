/*
 * Lets a player who holds setend.admin record where they stand as the End spawn or the End exit.
 * The world name, coordinates, pitch and yaw go under end_spawn or end_exit through Config.
 * ListenerEnd later reads those same keys to teleport players.
 */
package com.telraria.setend.commands;

import com.telraria.setend.main.Config;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSetEnd implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {

		if(!(sender instanceof Player)) {

			sender.sendMessage(ChatColor.RED + "Player command only.");

			return true;

		}

		Player player = (Player) sender;

		if(player.hasPermission("setend.admin")){

			// The word match ignores case, so "/setend Spawn" works. Any other argument count or
			// word falls through to the usage line below.
			if(args.length == 1 && args[0].equalsIgnoreCase("spawn")){

				// Each Config.set saves the file, so this branch writes the config to disk six
				// times before the confirmation is sent.
				Config.set("end_spawn.x",player.getLocation().getX());
				Config.set("end_spawn.y",player.getLocation().getY());
				Config.set("end_spawn.z",player.getLocation().getZ());
				Config.set("end_spawn.world",player.getLocation().getWorld().getName());
				Config.set("end_spawn.pitch",player.getLocation().getPitch());
				Config.set("end_spawn.yaw",player.getLocation().getYaw());

				player.sendMessage(ChatColor.GREEN + "End spawn set.");

				return true;

			}else if(args.length == 1 && args[0].equalsIgnoreCase("exit")){

				// Same six fields as the spawn branch, stored under end_exit instead.
				Config.set("end_exit.x",player.getLocation().getX());
				Config.set("end_exit.y",player.getLocation().getY());
				Config.set("end_exit.z",player.getLocation().getZ());
				Config.set("end_exit.world",player.getLocation().getWorld().getName());
				Config.set("end_exit.pitch",player.getLocation().getPitch());
				Config.set("end_exit.yaw",player.getLocation().getYaw());

				player.sendMessage(ChatColor.GREEN + "End exit set.");

				return true;

			}

			player.sendMessage(ChatColor.RED + "/setend <spawn,exit>");

			return true;

		}else{

			player.sendMessage(ChatColor.RED + "You do not have permission to do this.");

			return true;
		}
	}
}
