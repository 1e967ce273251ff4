/*
 * Static helper over the plugin's config file that puts "SETEND." in front of every path; set
 * writes the value and saves at once. The static plugin field must be assigned by constructing a
 * Config before any call.
 */
package com.telraria.setend.main;

public class Config {

    public static Main plugin;

    public Config(Main instance) {
        plugin = instance;
    }

    public static String getString(String path) {
        return plugin.getConfig().getString("SETEND." + path);
    }

    public static Integer getInt(String path) {
        return plugin.getConfig().getInt("SETEND." + path);
    }

    public static Double getDouble(String path) {
        return plugin.getConfig().getDouble("SETEND." + path);
    }

    public static void reload() {
        plugin.reloadConfig();
    }

    public static void set(Object path, Object value) {
        plugin.getConfig().set("SETEND." + path, value);
        plugin.saveConfig();
    }
}
