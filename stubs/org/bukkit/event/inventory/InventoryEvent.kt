// Stand-in for the Bukkit API's org.bukkit.event.inventory package.
package org.bukkit.event.inventory

import org.bukkit.inventory.Inventory

enum class InventoryType { ANVIL }

class InventoryClickEvent(val inventory: Inventory, val rawSlot: Int) {
    /**
     * A raw slot past 2 throws here, while Bukkit maps it into the player's inventory.
     */
    val currentItem get() = inventory.getItem(rawSlot)
    var isCancelled = false
}

class InventoryCloseEvent(val inventory: Inventory)
