// Stand-in for the Bukkit API's org.bukkit package: no Bukkit server can be had here.
package org.bukkit

import org.bukkit.command.CommandSender
import org.bukkit.event.inventory.InventoryType
import org.bukkit.inventory.Inventory
import org.bukkit.plugin.PluginManager

object Bukkit {
    @JvmStatic var server: Server? = null

    @JvmStatic val consoleSender = CommandSender { println(it) }

    @JvmStatic fun createInventory(owner: Any?, type: InventoryType) = Inventory()
}

interface Server {
    val pluginManager: PluginManager
}

enum class ChatColor(private val code: Char) {
    GREEN('a'), RED('c');

    override fun toString() = "§$code"
}

enum class Material { AIR, STONE, DIAMOND_SWORD }
