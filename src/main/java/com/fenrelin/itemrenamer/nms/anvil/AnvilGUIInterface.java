/*
 * GUI abstraction returned by createNewGUI, bound to one player; slots are filled, opened and
 * destroyed.
 */
package com.fenrelin.itemrenamer.nms.anvil;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface AnvilGUIInterface {

    Player getPlayer();

    void setSlot(AnvilSlot slot, ItemStack item);

    void open();

    void destroy();
}
