/*
 * Each version-specific AnvilHandler implements this; ItemRenamer loads one reflectively to build
 * player GUIs.
 */
package com.fenrelin.itemrenamer.nms.anvil;

import com.fenrelin.itemrenamer.core.ItemRenamer;

import org.bukkit.entity.Player;

public interface AnvilHandlerInterface {
    AnvilGUIInterface createNewGUI(ItemRenamer plugin, Player player, AnvilClickEventHandler eventHandler);
}
