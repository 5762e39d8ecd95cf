/*
 * Wraps a fresh anvil inventory for one player and listens for that inventory's events. The
 * constructor registers the object as a listener at once. It stays registered until the player
 * closes the anvil (onInventoryClose calls destroy) or destroy is called. Each click in its own
 * inventory is cancelled, so no item can be moved, and is passed to the handler as the slot plus
 * the clicked item's display name, with "" when there is none.
 */
package com.fenrelin.itemrenamer.nms.anvil;

import com.fenrelin.itemrenamer.core.ItemRenamer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The anvil GUI that every version's AnvilHandler builds.
 */
public class AnvilGUI implements AnvilGUIInterface, Listener {

    private final Player player;

    private final AnvilClickEventHandler eventHandler;

    private final Inventory inventory = Bukkit.createInventory(null, InventoryType.ANVIL);

    public AnvilGUI(ItemRenamer plugin, Player player, AnvilClickEventHandler eventHandler) {
        this.player = player;
        this.eventHandler = eventHandler;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public void setSlot(AnvilSlot slot, ItemStack item) {
        // The enum's declaration order is the raw slot index: INPUT_LEFT 0, INPUT_RIGHT 1, OUTPUT
        // 2. Reordering AnvilSlot would move items.
        inventory.setItem(slot.ordinal(), item);
    }

    @Override
    public void open() {
        player.openInventory(inventory);
    }

    @Override
    public void destroy() {
        HandlerList.unregisterAll(this);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Every registered GUI sees every event, so this equality check keeps each GUI to its own
        // inventory.
        if (inventory.equals(event.getInventory())) {
            event.setCancelled(true);
            ItemStack item = event.getCurrentItem();
            String name = item == null || !item.hasItemMeta() ? null : item.getItemMeta().getDisplayName();
            // A raw slot above 2 becomes a null slot, which the handler must tolerate.
            eventHandler.onAnvilClick(new AnvilClickEvent(AnvilSlot.bySlot(event.getRawSlot()), name == null ? "" : name));
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        if (inventory.equals(event.getInventory())) {
            destroy();
        }
    }
}
