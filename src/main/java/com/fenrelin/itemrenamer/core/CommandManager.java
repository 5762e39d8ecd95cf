/*
 * Handles /rename for players. Consoles, players without the plugin's use permission and empty or
 * air hands each get a red message, and nothing opens. Otherwise a copy of the held item goes into
 * the left input of an anvil built by the plugin's handler, and the anvil opens. The callback
 * later writes the output's non-empty display name onto the stack object got from getItemInHand
 * and closes the inventory. Every path returns true.
 */
package com.fenrelin.itemrenamer.core;

import com.fenrelin.itemrenamer.nms.anvil.AnvilGUIInterface;
import com.fenrelin.itemrenamer.nms.anvil.AnvilSlot;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Runs /rename: opens an anvil holding the item in hand and names that item after its result.
 */
public class CommandManager implements CommandExecutor {

    private final ItemRenamer plugin;

    public CommandManager(ItemRenamer plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only a player can rename.");
            return true;
        }
        Player player = (Player) sender;
        if (!player.hasPermission(plugin.getUsePermission())) {
            player.sendMessage(ChatColor.RED + "You may not rename.");
            return true;
        }
        ItemStack item = player.getItemInHand();
        if (item == null || item.getType() == Material.AIR) {
            player.sendMessage(ChatColor.RED + "Hold an item to rename.");
            return true;
        }

        AnvilGUIInterface gui = plugin.getAnvilHandler().createNewGUI(plugin, player, clickEvent -> {
            // Nothing happens for clicks on the inputs, on raw slots outside the anvil (null slot)
            // or on an output without a name (which arrives as ""), so the anvil stays open.
            if (clickEvent.getSlot() == AnvilSlot.OUTPUT && !clickEvent.getName().isEmpty()) {
                // getItemMeta gives a copy, so the name sticks only once setItemMeta stores it
                // back.
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName(clickEvent.getName());
                item.setItemMeta(meta);
                player.closeInventory();
            }
        });
        gui.setSlot(AnvilSlot.INPUT_LEFT, item.clone());
        gui.open();
        return true;
    }
}
