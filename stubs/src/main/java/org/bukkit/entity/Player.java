// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class Player implements CommandSender {

	private final String name;
	private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0);
	private boolean op;

	public Player(String name) {this.name = name;}

	@Override
	public void sendMessage(String message) {System.out.println("[" + name + "] " + message);}

	// Ops have every permission
	public boolean hasPermission(String permission) {return op;}

	public void setOp(boolean op) {this.op = op;}

	public Location getLocation() {return location;}

	public World getWorld() {return location.getWorld();}

	// Events are interfaces here, fired as lambdas
	public void teleport(Location to) {
		// No PlayerTeleportEvent fires here, though Bukkit fires one, and it extends
		// PlayerMoveEvent.
		World from = getWorld();
		location = to;
		System.out.println(name + " is at " + to);
		if(to.getWorld() != from) Bukkit.getServer().getPluginManager().callEvent((PlayerChangedWorldEvent) () -> this);
	}

	public void walk(Location to) {
		location = to;
		Bukkit.getServer().getPluginManager().callEvent((PlayerMoveEvent) () -> this);
	}
}
