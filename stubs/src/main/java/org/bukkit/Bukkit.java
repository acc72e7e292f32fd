// Stand-in for Bukkit's Bukkit class, here the server: runs the plug-in on the lines of standard input.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit implements PluginManager {
    static Bukkit server;
    List<Listener> listeners = new ArrayList<>();
    List<Runnable> tasks = new ArrayList<>();
    Map<String, Command> commands = new HashMap<>();
    World world = new World("world");
    Player player = new Player(new Location(world.getBlockAt(0, 64, 0)));
    JavaPlugin plugin;

    public Bukkit(File folder) throws ReflectiveOperationException {
        server = this;
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")), commands);
        plugin.onEnable();
    }

    public static PluginManager getPluginManager() { return server; }

    /**
     * Returns the stub server, not a BukkitScheduler.
     */
    public static Bukkit getScheduler() { return server; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Tasks wait for the next use line rather than the next tick, and nothing is returned.
     */
    public void runTask(JavaPlugin plugin, Runnable task) { tasks.add(task); }

    /**
     * Not part of Bukkit: reads one scripted input line.
     */
    public void line(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ");
        String label = words[0].replaceFirst("^/", "");
        if (commands.containsKey(label)) {
            commands.get(label).execute(line.startsWith("/") ? player : System.out::println, label, Arrays.copyOfRange(words, 1, words.length));
        } else if (label.equals("place")) {
            Block block = world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            block.setType(Material.valueOf(words[4]));
            player.lookAt(block);
        } else if (label.equals("use")) {
            Block anvil = player.getTargetBlock(null, 50);
            InventoryClickEvent event = new InventoryClickEvent(player, () -> InventoryType.ANVIL, InventoryType.SlotType.RESULT);
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
                }
            }
            // Each use turns the anvil to air before the queued tasks run.
            anvil.setType(Material.AIR);
            tasks.forEach(Runnable::run);
            tasks.clear();
            System.out.println("The anvil is now " + anvil.getType());
        }
    }

    public void stop() { plugin.onDisable(); }

    public static void main(String[] args) throws Exception {
        Bukkit server = new Bukkit(new File(args.length > 0 ? args[0] : "target"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) server.line(in.nextLine());
        server.stop();
    }
}
