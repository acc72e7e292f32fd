// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Holds only the clicker, inventory and slot type, and cannot be cancelled.
 */
public class InventoryClickEvent {
    Player whoClicked;
    Inventory inventory;
    InventoryType.SlotType slotType;

    public InventoryClickEvent(Player whoClicked, Inventory inventory, InventoryType.SlotType slotType) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.slotType = slotType;
    }

    public Player getWhoClicked() { return whoClicked; }

    public Inventory getInventory() { return inventory; }

    public InventoryType.SlotType getSlotType() { return slotType; }
}
