/*
 * Replies to the dev command with a fixed green credit line for players, and with a red refusal
 * for any other sender such as the console.
 */
package com.telraria.setend.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandDev implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandlabel, String[] args) {

		// Returning true on both paths stops Bukkit from also printing the command's usage text.
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Player command only.");
			return true;
		}

		sender.sendMessage(ChatColor.GREEN + "This plugin SetEnd coded by ExampleDev!");

		return true;

	}
}
