// Stand-in for the Bukkit API's org.bukkit.permissions package.
package org.bukkit.permissions

class Permission(val name: String)
