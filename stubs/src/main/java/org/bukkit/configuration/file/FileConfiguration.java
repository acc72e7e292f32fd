// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    /**
     * Paths are flat keys; unlike Bukkit, dots do not make nested sections.
     */
    Map<String, Object> values = new LinkedHashMap<>();

    public Object get(String path) { return values.get(path); }

    public String getString(String path) { return Objects.toString(values.get(path), null); }

    public boolean contains(String path) { return values.containsKey(path); }

    public void set(String path, Object value) {
        if (value == null) values.remove(path);
        else values.put(path, value);
    }

    public FileConfiguration options() { return this; }

    /**
     * Ignores its argument.
     */
    public FileConfiguration copyDefaults(boolean value) { return this; }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml().dump(values).getBytes("UTF-8"));
    }
}
