/*
 * When a player takes an anvil result, this looks up the targeted block by world and coordinates
 * in plugin.anvilSaveC. If the block is marked, it captures the block's state during the click and
 * writes it back in a later task, after the click has worn the anvil.
 */
package com.alsalix.unbreakinganvils;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

/** Undoes the wear of a marked anvil one tick after a player takes its result. */
public class EventClass implements Listener {
    private UnbreakingAnvils plugin;

    public EventClass(UnbreakingAnvils plugin) {
        this.plugin = plugin;
    }

    @EventHandler public void onInventoryClick(InventoryClickEvent e) {
        if (e.getInventory().getType() == InventoryType.ANVIL && e.getSlotType() == InventoryType.SlotType.RESULT) {
            // The player still faces the anvil it opened.
            Block b = e.getWhoClicked().getTargetBlock((Set<Material>) null, 50);
            // For example, world "world" at 1,64,0 gives "world,1,64,0", matching the saved keys.
            String blockloc = b.getWorld().getName() + "," + b.getX() + "," + b.getY() + "," + b.getZ();
            if (b.getType() == Material.ANVIL && plugin.anvilSaveC.contains("anvils." + blockloc)) {
                BlockState state = b.getState();
                // The update is forced so the captured type is restored even though the block has
                // changed since the snapshot.
                Bukkit.getScheduler().runTask(plugin, () -> state.update(true));
            }
        }
    }
}
