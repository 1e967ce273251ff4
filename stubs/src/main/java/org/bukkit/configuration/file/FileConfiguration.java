// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class FileConfiguration {

	public final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults;

	public FileConfiguration(Map<String, Object> defaults) {this.defaults = defaults;}

	public FileConfiguration options() {return this;}

	public void copyDefaults(boolean copy) {
		if(copy) defaults.forEach(values::putIfAbsent);
	}

	public String getString(String path) {return Objects.toString(get(path), null);}

	public int getInt(String path) {return number(path).intValue();}

	public double getDouble(String path) {return number(path).doubleValue();}

	/**
	 * Null is stored here, whereas Bukkit's set removes the key.
	 */
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = values;
		for(int i = 0; i < keys.length - 1; i++) map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		map.put(keys[keys.length - 1], value);
	}

	/**
	 * Unlike Bukkit, defaults are never consulted here unless copyDefaults has copied them in.
	 */
	private Object get(String path) {
		Object value = values;
		for(String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	private Number number(String path) {
		Object value = get(path);
		return value instanceof Number ? (Number) value : 0;
	}
}
