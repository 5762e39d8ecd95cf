// Stand-in for the Bukkit API's org.bukkit.inventory package: an anvil's slots, and items.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.inventory.meta.ItemMeta

class Inventory {
    private val items = arrayOfNulls<ItemStack>(3)

    fun getItem(index: Int) = items[index]

    fun setItem(index: Int, item: ItemStack?) {
        items[index] = item
    }
}

class ItemStack(val type: Material) : Cloneable {
    private var meta: ItemMeta? = null

    var itemMeta: ItemMeta
        get() = (meta ?: ItemMeta()).clone()
        set(value) {
            meta = value.clone()
        }

    /**
     * True for any set meta, while Bukkit's is false when the meta is empty.
     */
    fun hasItemMeta() = meta != null

    public override fun clone() = super.clone() as ItemStack
}
