/*
 * Main plugin class. On enable it loads the anvil save file into anvilSaveC, registers the /anvil
 * executor and the event listener, writes the default config.yml, and builds the chat prefix. The
 * anvilSaveC and prefix fields are read directly by AnvilsCommand, and EventClass receives this
 * instance.
 */
package com.alsalix.unbreakinganvils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class UnbreakingAnvils extends JavaPlugin {
    UnbreakingAnvils plugin;
    AnvilsCommand anvilsCommand;
    static File anvilSave;
    FileConfiguration anvilSaveC;
    public String prefix;

    @Override public void onEnable() {
        plugin = this;

        anvilSave = new File(this.getDataFolder(), "anvilsave.yml");
        // If anvilsave.yml does not exist, this yields an empty configuration, so the first run
        // starts with no protected anvils. The saveAnvilConf call below then creates the file.
        anvilSaveC = YamlConfiguration.loadConfiguration(anvilSave);

        anvilsCommand = new AnvilsCommand(this);
        getCommand("anvil").setExecutor(anvilsCommand);

        anvilSaveC.options().copyDefaults(true);
        saveAnvilConf();
        saveDefaultConfig();
        // The prefix must be set before any command or event message uses it.
        updateVar();
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new EventClass(this), this);
        getLogger().info("Plugin enabled.");
    }

    @Override public void onDisable() {
        plugin = null;
        saveAnvilConf();
        getLogger().info("Plugin disabled.");
        this.saveDefaultConfig();
    }

    public void saveAnvilConf() {
        try {
            anvilSaveC.save(anvilSave);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns '&' colour codes into chat colours, so "&a" becomes green.
     */
    public void updateVar() { this.prefix = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("ChatPrefix")); }

}
