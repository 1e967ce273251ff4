/*
 * Plugin entry point. The constructor hands this instance to Config. onEnable then binds the
 * setend and dev commands, registers ListenerEnd, and saves the config with defaults copied in.
 */
package com.telraria.setend.main;

import com.telraria.setend.commands.CommandDev;
import com.telraria.setend.commands.CommandSetEnd;
import com.telraria.setend.listeners.ListenerEnd;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

 	public static Main plugin;
	public static Config config;

	public Main() {
		// Done in the constructor so that Config's static plugin reference exists before onEnable
		// or any handler calls Config.
		config = new Config(this);
	}

	@Override
    public void onEnable() {
        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "SetEnd has been loaded successfully!");
        
        commands();
        listeners();
        configs();
    }

    private void configs() {
        this.getConfig().options().copyDefaults(true);
        saveConfig();

    }

	private void commands() {
        // The command names must be declared in plugin.yml, or getCommand returns null.
        getCommand("setend").setExecutor(new CommandSetEnd());

	    getCommand("dev").setExecutor(new CommandDev());

    }

    private void listeners() {
        PluginManager pm = Bukkit.getServer().getPluginManager();

        pm.registerEvents(new ListenerEnd(this), this);
    }
}
