/*
 * Handles the /anvil command for players. It marks or unmarks either the anvil the player is
 * looking at or every anvil in a cube around them, and it reloads settings. Each protected anvil
 * is a key of the form "anvils.<world>,<x>,<y>,<z>" in the shared plugin.anvilSaveC. The set and
 * del paths write that configuration to disk through saveAnvilConf. Every message begins with
 * plugin.prefix, so updateVar must have run before any command arrives. Console senders are turned
 * away.
 */
package com.alsalix.unbreakinganvils;

import java.util.ArrayList;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AnvilsCommand implements CommandExecutor {
    private UnbreakingAnvils plugin;

    public AnvilsCommand(UnbreakingAnvils plugin) {
        this.plugin = plugin;
    }

    /**
     * Returns false only for a non-numeric radius or an unknown subcommand, which makes Bukkit
     * show the command's usage text. Every other path returns true.
     */
    @Override public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String args[]) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (args.length == 0) {
                p.sendMessage(plugin.prefix + "" + ChatColor.WHITE + "Unbreaking Anvils plugin. Developed by ExampleAuthor.");
                return true;
            }

            if (args[0].equalsIgnoreCase("set") || args[0].equalsIgnoreCase("setanvil")) {
                // Passing a null set makes only air transparent, and the search reaches up to 50
                // blocks away.
                Block b = p.getTargetBlock((Set<Material>) null, 50);
                if (b.getType() == Material.ANVIL) {
                    // For example, an anvil in world "world" at 10, 64, -3 gives "world,10,64,-3",
                    // which is stored under "anvils.world,10,64,-3".
                    String blockloc = b.getWorld().getName() + "," + b.getX() + "," + b.getY() + "," + b.getZ();
                    // Rejects duplicates, so the anvil is not re-marked and the file is not
                    // rewritten.
                    if (plugin.anvilSaveC.contains("anvils." + blockloc)) {
                        p.sendMessage(plugin.prefix + "" + ChatColor.RED + "This is already an unbreaking anvil! Use /anvil delanvil to remove.");
                        return true;
                    }
                    plugin.anvilSaveC.set("anvils." + blockloc, true);
                    p.sendMessage(plugin.prefix + "" + ChatColor.GREEN + "This is now an unbreaking anvil!");
                    plugin.saveAnvilConf();
                    return true;
                } else {
                    p.sendMessage(plugin.prefix + "" + ChatColor.RED + "The targeted block isn't an anvil!");
                    return true;
                }
            }

            if (args[0].equalsIgnoreCase("del") || args[0].equalsIgnoreCase("delanvil")) {
                Block b = p.getTargetBlock((Set<Material>) null, 50);
                if (b.getType() == Material.ANVIL) {
                    String blockloc = b.getWorld().getName() + "," + b.getX() + "," + b.getY() + "," + b.getZ();
                    if (plugin.anvilSaveC.contains("anvils." + blockloc)) {
                        // Setting a path to null removes the key from the configuration, which is
                        // what contains() checks.
                        plugin.anvilSaveC.set("anvils." + blockloc, null);
                        p.sendMessage(plugin.prefix + "" + ChatColor.GREEN + "This is no longer an unbreaking anvil.");
                        plugin.saveAnvilConf();
                        return true;
                    } else {
                        p.sendMessage(plugin.prefix + "" + ChatColor.RED + "This is not an unbreaking anvil!");
                        return true;
                    }
                } else {
                    p.sendMessage(plugin.prefix + "" + ChatColor.RED + "The targeted block isn't an anvil!");
                    return true;
                }
            }

            if (args[0].equalsIgnoreCase("reload")) {
                // The config must be re-read before updateVar rebuilds the prefix from ChatPrefix,
                // or the old prefix would remain.
                plugin.reloadConfig();
                plugin.updateVar();
                p.sendMessage(plugin.prefix + "" + ChatColor.GREEN + "Configuration reloaded.");
                return true;
            }

            if (args[0].equalsIgnoreCase("setInRadius")) {
                if (args.length < 2) {
                    p.sendMessage(plugin.prefix + "" + ChatColor.RED + "Not enough parameters offered for SetInRadius!");
                    return true;
                }

                // The radius must be in 1..MaxAnvilRadius. The cast fails if MaxAnvilRadius is
                // missing or not an integer.
                int radius;
                try {
                    radius = Integer.parseInt(args[1]);
                } catch (NumberFormatException ex) {
                    return false;
                }
                if (radius <= (int) plugin.getConfig().get("MaxAnvilRadius") && radius > 0) {
                    int finalCount = 0;
                    // The cube is centred on the block at the player's feet.
                    Block block = p.getLocation().getBlock();
                    ArrayList<Block> anvilList = new ArrayList<>();
                    // The cube has sides of 2r+1 blocks, so radius 2 checks 5×5×5 = 125 blocks.
                    for (int x = -radius; x <= radius; x++) {
                        for (int y = -radius; y <= radius; y++) {
                            for (int z = -radius; z <= radius; z++) {
                                if (block.getRelative(x, y, z).getType() == Material.ANVIL) {
                                    anvilList.add(block.getRelative(x, y, z));
                                }
                            }
                        }
                    }
                    // Anvils that are already protected are skipped, so finalCount holds only
                    // newly marked ones. For example, 3 anvils found with 1 already marked gives a
                    // count of 2.
                    for (Block b : anvilList) {
                        String blockloc = b.getWorld().getName() + "," + b.getX() + "," + b.getY() + "," + b.getZ();
                        if (!plugin.anvilSaveC.contains("anvils." + blockloc)) {
                            plugin.anvilSaveC.set("anvils." + blockloc, true);
                            finalCount += 1;
                        }
                    }
                    p.sendMessage(plugin.prefix + "" + ChatColor.GREEN + finalCount + " anvils set as 'Unbreaking Anvils' in radius " + radius + "!");
                    return true;
                } else {
                    p.sendMessage(plugin.prefix + "" + ChatColor.RED + "You are not able to use that radius! " +
                            "(Maximum radius allowed is " + plugin.getConfig().get("MaxAnvilRadius") + ")");
                    return true;
                }
            }

            // Reached only when no subcommand matched args[0], compared without regard to case.
            p.sendMessage(plugin.prefix + "" + ChatColor.RED + "Unknown parameter: " + args[0]);
            return false;
        } else {
            // Goes to standard output rather than to the sender, and it includes the raw prefix
            // string.
            System.out.println(plugin.prefix + "Console can't use this command!");
            return true;
        }
    }
}
