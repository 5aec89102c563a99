// Stand-in for the Bukkit API (not the real one): settings under dotted paths, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
    protected Map<String, Object> root = new LinkedHashMap<>();
    private FileConfiguration defaults;
    protected boolean copyDefaults;

    /** The value at the path, else the default's, else null. */
    @SuppressWarnings("unchecked")
    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
        }
        return node == null && defaults != null ? defaults.get(path) : node;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = root;
        for (int i = 0; i < keys.length - 1; i++) {
            // A value along the path that is not a map throws ClassCastException here, whereas
            // Bukkit replaces it with a new section.
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
        }
        map.put(keys[keys.length - 1], value);
    }

    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new YamlConfiguration();
        }
        defaults.set(path, value);
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public Options options() {
        return new Options();
    }

    /** Writes the settings, with the defaults for keys not set when copyDefaults is on. */
    public void save(File file) throws IOException {
        if (copyDefaults && defaults != null) {
            fill(root, defaults.root);
        }
        file.getParentFile().mkdirs();
        write(file);
    }

    protected abstract void write(File file) throws IOException;

    @SuppressWarnings("unchecked")
    private static Map<String, Object> fill(Map<String, Object> into, Map<String, Object> from) {
        from.forEach((key, value) -> {
            Object have = into.get(key);
            if (value instanceof Map && (have == null || have instanceof Map)) {
                into.put(key, fill(have == null ? new LinkedHashMap<>() : (Map<String, Object>) have, (Map<String, Object>) value));
            } else {
                into.putIfAbsent(key, value);
            }
        });
        return into;
    }

    public class Options {
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
