// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private File configFile;
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	public void init(File dataFolder, Set<String> commandNames) {
		configFile = new File(dataFolder, "config.yml");
		for(String name : commandNames) commands.put(name, new Command());
	}

	public void onEnable() {}

	public Server getServer() {return Bukkit.getServer();}

	public Command getCommand(String name) {return commands.get(name);}

	public FileConfiguration getConfig() {
		if(config == null) reloadConfig();
		return config;
	}

	// The bundled config.yml gives the defaults
	public void reloadConfig() {
		config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		try {
			// Read errors throw here, where Bukkit logs them.
			if(configFile.exists()) config.values.putAll(new Yaml().load(new String(Files.readAllBytes(configFile.toPath()), "UTF-8")));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		// Write failures throw here, where Bukkit's saveConfig logs them instead.
		try {
			Files.write(configFile.toPath(), new Yaml().dump(getConfig().values).getBytes("UTF-8"));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
