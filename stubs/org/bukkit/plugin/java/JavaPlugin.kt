// Stand-in for the Bukkit API's org.bukkit.plugin.java package: a plugin described by /plugin.yml.
package org.bukkit.plugin.java

import java.util.logging.Logger
import org.bukkit.Bukkit
import org.bukkit.Server
import org.bukkit.command.Command
import org.bukkit.plugin.PluginDescriptionFile

abstract class JavaPlugin {
    val description = PluginDescriptionFile()
    val logger: Logger = Logger.getLogger(description.name)
    val server: Server get() = Bukkit.server!!
    /**
     * Each command starts with no executor, while Bukkit's defaults to the owning plugin.
     */
    private val commands = description.commands.keys.associateWith { Command() }

    var isEnabled = false
        set(enabled) {
            if (field != enabled) {
                field = enabled
                if (enabled) onEnable() else onDisable()
            }
        }

    fun getCommand(name: String) = commands[name]

    open fun onEnable() {}

    open fun onDisable() {}
}
