// Stand-in for a Minecraft server: loads the plugin in plugin.yml, then plays console lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this class is concrete, and each new instance replaces the one
 * Bukkit.getServer returns.
 */
public class Server {

	final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		worlds.put("world", new World("world", World.Environment.NORMAL));
		worlds.put("world_the_end", new World("world_the_end", World.Environment.THE_END));
		Map<String, Object> descriptor = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) descriptor.get("main")).getConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) descriptor.get("name")), ((Map<String, Object>) descriptor.get("commands")).keySet());
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) server.play(in.nextLine());
	}

	public void play(String line) {
		String[] words = line.trim().split("\\s+");
		if(words[0].isEmpty()) {
			return;
		}else if(words[0].startsWith("/")) {
			run(getConsoleSender(), words, 0);
		}else if(words[0].equals("op")) {
			player(words[1]).setOp(true);
		}else if(words[0].equals("block")) {
			at(worlds.get(words[1]), words, 2, 5).getBlock().setType(Material.valueOf(words[5]));
		}else if(words[1].startsWith("/")) {
			run(player(words[0]), words, 1);
		}else if(words[1].equals("tp")) {
			player(words[0]).teleport(at(worlds.get(words[2]), words, 3, words.length));
		}else if(words[1].equals("move")) {
			player(words[0]).walk(at(player(words[0]).getWorld(), words, 2, words.length));
		}
	}

	/**
	 * This console sender only prints each message raw and has no name or permission checks.
	 */
	public CommandSender getConsoleSender() {return System.out::println;}

	public PluginManager getPluginManager() {return pluginManager;}

	private Player player(String name) {return players.computeIfAbsent(name, Player::new);}

	private void run(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
	}

	// X Y Z [YAW PITCH] from words[from] to words[to - 1]
	private static Location at(World world, String[] words, int from, int to) {
		double[] n = new double[5];
		for(int i = from; i < to; i++) n[i - from] = Double.parseDouble(words[i]);
		return new Location(world, n[0], n[1], n[2], (float) n[3], (float) n[4]);
	}
}
