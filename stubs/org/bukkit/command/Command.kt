// Stand-in for the Bukkit API's org.bukkit.command package.
package org.bukkit.command

fun interface CommandSender {
    fun sendMessage(message: String)
}

interface CommandExecutor {
    fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<String>): Boolean
}

class Command {
    var executor: CommandExecutor? = null

    /**
     * Unlike Bukkit's PluginCommand, this skips the permission test and usage message.
     */
    fun execute(sender: CommandSender, label: String, args: Array<String>) = executor!!.onCommand(sender, this, label, args)
}
