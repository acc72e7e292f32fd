// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    Location location;
    Block target;

    public Player(Location location) {
        this.location = location;
        this.target = location.getBlock();
    }

    public void sendMessage(String message) { System.out.println(message); }

    public Location getLocation() { return location; }

    /**
     * Ignores both arguments and returns the block last given to lookAt.
     */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) { return target; }

    public void lookAt(Block block) { target = block; }
}
