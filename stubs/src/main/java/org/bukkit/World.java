// Stand-in for Bukkit's World and its blocks.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class World {

	public enum Environment {NORMAL, THE_END}

	public static class Block {

		private Material type = Material.AIR;

		public Material getType() {return type;}

		public void setType(Material type) {this.type = type;}
	}

	private final String name;
	private final Environment environment;
	private final Map<String, Block> blocks = new HashMap<>();

	public World(String name, Environment environment) {
		this.name = name;
		this.environment = environment;
	}

	public String getName() {return name;}

	public Environment getEnvironment() {return environment;}

	/**
	 * Unset blocks read as AIR here, while a real world's generator fills them.
	 */
	public Block getBlockAt(int x, int y, int z) {return blocks.computeIfAbsent(x + " " + y + " " + z, place -> new Block());}
}
