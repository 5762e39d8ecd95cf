package com.fenrelin.itemrenamer.nms.v1_8_R2;

import com.fenrelin.itemrenamer.core.ItemRenamer;
import com.fenrelin.itemrenamer.nms.anvil.AnvilClickEventHandler;
import com.fenrelin.itemrenamer.nms.anvil.AnvilGUI;
import com.fenrelin.itemrenamer.nms.anvil.AnvilGUIInterface;
import com.fenrelin.itemrenamer.nms.anvil.AnvilHandlerInterface;

import org.bukkit.entity.Player;

/**
 * Chosen when the server package ends in v1_8_R2; builds the AnvilGUI of the shared anvil
 * package.
 */
public class AnvilHandler implements AnvilHandlerInterface {

    @Override
    public AnvilGUIInterface createNewGUI(ItemRenamer plugin, Player player, AnvilClickEventHandler eventHandler) {
        return new AnvilGUI(plugin, player, eventHandler);
    }
}
