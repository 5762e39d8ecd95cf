// Stand-in for the Bukkit API's org.bukkit.plugin package.
package org.bukkit.plugin

import org.bukkit.event.EventHandler
import org.bukkit.event.HandlerList
import org.bukkit.event.Listener
import org.bukkit.permissions.Permission
import org.yaml.snakeyaml.Yaml

class PluginDescriptionFile {
    private val yaml: Map<String, Any> = Yaml().load(PluginDescriptionFile::class.java.getResourceAsStream("/plugin.yml"))
    val name = yaml["name"].toString()
    val version = yaml["version"].toString()
    val main = yaml["main"].toString()
    val commands = yaml["commands"] as Map<*, *>
}

class PluginManager {
    private val permissions = HashMap<String, Permission>()

    fun getPermission(name: String) = permissions[name]

    fun addPermission(permission: Permission) =
        require(permissions.putIfAbsent(permission.name, permission) == null) { permission.name + " is already defined" }

    fun removePermission(permission: Permission) {
        permissions.remove(permission.name)
    }

    /**
     * This ignores the plugin, so disabling it leaves its listeners registered, unlike Bukkit.
     */
    fun registerEvents(listener: Listener, plugin: Any) {
        HandlerList.listeners.add(listener)
    }

    // Hands the event to each @EventHandler that takes its class.
    fun callEvent(event: Any) {
        for (listener in HandlerList.listeners.toList())
            for (method in listener.javaClass.methods)
                // This ignores event priority and ignoreCancelled, which Bukkit honours.
                if (method.isAnnotationPresent(EventHandler::class.java) && method.parameterTypes[0] == event.javaClass)
                    method.invoke(listener, event)
    }
}
