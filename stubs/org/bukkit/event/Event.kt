// Stand-in for the Bukkit API's org.bukkit.event package.
package org.bukkit.event

interface Listener

@Retention(AnnotationRetention.RUNTIME)
annotation class EventHandler

object HandlerList {
    @JvmField val listeners = mutableListOf<Listener>()

    @JvmStatic fun unregisterAll(listener: Listener) {
        listeners.remove(listener)
    }
}
