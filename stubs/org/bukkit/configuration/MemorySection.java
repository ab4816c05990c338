// Stand-in for the Minecraft server's Bukkit API: a configuration section held in memory.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MemorySection implements ConfigurationSection {
	private final Map<String, Object> map = new LinkedHashMap<>();

	protected MemorySection() {
	}

	/** Only the keys of this section itself: the plugin asks for no deeper ones. */
	@Override
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<>(map.keySet());
	}

	@Override
	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0)
			return map.get(path);
		Object child = map.get(path.substring(0, dot));
		return child instanceof MemorySection ? ((MemorySection) child).get(path.substring(dot + 1)) : null;
	}

	@Override
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null)
				map.remove(path);
			else
				map.put(path, value);
			return;
		}
		Object child = map.get(path.substring(0, dot));
		if (!(child instanceof MemorySection)) {
			if (value == null)
				return;
			child = new MemorySection();
			map.put(path.substring(0, dot), child);
		}
		((MemorySection) child).set(path.substring(dot + 1), value);
	}

	@Override
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@Override
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	@Override
	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	@Override
	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	@Override
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/** Takes YAML's nested maps as sections; keys that YAML reads as booleans or numbers keep their text. */
	protected void load(Map<?, ?> values) {
		for (Map.Entry<?, ?> entry : values.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Map) {
				MemorySection section = new MemorySection();
				section.load((Map<?, ?>) value);
				value = section;
			}
			map.put(String.valueOf(entry.getKey()), value);
		}
	}

	/** The sections as nested maps, for YAML to write. */
	protected Map<String, Object> values() {
		Map<String, Object> values = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			Object value = entry.getValue();
			values.put(entry.getKey(), value instanceof MemorySection ? ((MemorySection) value).values() : value);
		}
		return values;
	}
}
