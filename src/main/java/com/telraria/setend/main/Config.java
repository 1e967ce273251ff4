package com.telraria.setend.main;

public class Config {

    public static Main plugin;

    /**
     * This only fills the static field; every static method needs a Main to have been constructed
     * first.
     */
    public Config(Main instance) {
        plugin = instance;
    }

    /**
     * For example, "end_spawn.x" is looked up as "SETEND.end_spawn.x".
     */
    public static String getString(String string) {
        return plugin.getConfig().getString("SETEND." + string);
    }

    public static Integer getInt(String string) {
        return plugin.getConfig().getInt("SETEND." + string);
    }

    public static Double getDouble(String string) {
        return plugin.getConfig().getDouble("SETEND." + string);
    }

    public static void reload() {
        plugin.reloadConfig();
    }

    /**
     * The change is written to disk immediately on every call.
     */
    public static void set(Object path, Object value) {
        plugin.getConfig().set("SETEND." + path, value);
        plugin.saveConfig();
    }
}
