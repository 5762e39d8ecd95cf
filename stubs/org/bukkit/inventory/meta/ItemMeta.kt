// Stand-in for the Bukkit API's org.bukkit.inventory.meta package.
package org.bukkit.inventory.meta

class ItemMeta : Cloneable {
    var displayName: String? = null

    public override fun clone() = super.clone() as ItemMeta
}
