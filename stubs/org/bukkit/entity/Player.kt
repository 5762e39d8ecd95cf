// Stand-in for the Bukkit API's org.bukkit.entity package.
package org.bukkit.entity

import org.bukkit.Bukkit
import org.bukkit.command.CommandSender
import org.bukkit.event.inventory.InventoryCloseEvent
import org.bukkit.inventory.Inventory
import org.bukkit.inventory.ItemStack
import org.bukkit.permissions.Permission

open class Player(private val op: Boolean, val itemInHand: ItemStack?) : CommandSender {
    var openInventory: Inventory? = null
        private set

    override fun sendMessage(message: String) = println(message)

    // A permission made without a default goes to operators alone.
    fun hasPermission(permission: Permission) = op

    fun openInventory(inventory: Inventory) {
        openInventory = inventory
    }

    fun closeInventory() {
        openInventory?.let { Bukkit.server!!.pluginManager.callEvent(InventoryCloseEvent(it)) }
        openInventory = null
    }
}
