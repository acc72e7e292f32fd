// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    Block block;

    /**
     * Wraps a block and has no coordinates.
     */
    public Location(Block block) { this.block = block; }

    public Block getBlock() { return block; }
}
