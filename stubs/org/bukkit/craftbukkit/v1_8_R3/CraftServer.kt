// Stand-in for a v1_8_R3 CraftBukkit server: its package is the version that ItemRenamer reads.
// Its main is the start: it loads the plugin as a server would and has a player use /rename.
package org.bukkit.craftbukkit.v1_8_R3

import org.bukkit.Bukkit
import org.bukkit.Material
import org.bukkit.Server
import org.bukkit.entity.Player
import org.bukkit.event.inventory.InventoryClickEvent
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.PluginDescriptionFile
import org.bukkit.plugin.PluginManager
import org.bukkit.plugin.java.JavaPlugin

class CraftServer : Server {
    override val pluginManager = PluginManager()

    // What the game does when the player types a name into the open anvil and takes its result.
    fun renameInAnvil(player: Player, name: String) {
        val anvil = player.openInventory!!
        val result = anvil.getItem(0)!!.clone()
        result.itemMeta = result.itemMeta.apply { displayName = name }
        anvil.setItem(2, result)
        pluginManager.callEvent(InventoryClickEvent(anvil, 2))
    }

    companion object {
        // Arguments: the material in hand, and the name typed into the anvil.
        @JvmStatic
        fun main(args: Array<String>) {
            val server = CraftServer()
            Bukkit.server = server
            val plugin = Class.forName(PluginDescriptionFile().main).getDeclaredConstructor().newInstance() as JavaPlugin
            plugin.isEnabled = true
            val player = Player(true, ItemStack(Material.valueOf(args[0])))
            plugin.getCommand("rename")!!.execute(player, "rename", arrayOf())
            if (player.openInventory != null) server.renameInAnvil(player, args[1])
            println("In hand: " + player.itemInHand?.itemMeta?.displayName)
            plugin.isEnabled = false
        }
    }
}
