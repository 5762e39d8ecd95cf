/*
 * Drives the plugin through the Kotlin Bukkit classes. Before each test the global listener list
 * is cleared, a fresh CraftServer becomes Bukkit's server, and the ItemRenamer is enabled. Players
 * are anonymous Player subclasses that record messages. rename runs the registered command
 * directly. The tests cover a full rename, the three refusals, freeing the permission on disable,
 * self-disabling on a server that is not a CraftServer, and anvils from every version handler
 * cancelling clicks and unregistering on close.
 */
package com.fenrelin.itemrenamer.core;

import static org.junit.Assert.*;

import com.fenrelin.itemrenamer.nms.anvil.AnvilGUIInterface;
import com.fenrelin.itemrenamer.nms.anvil.AnvilHandlerInterface;
import com.fenrelin.itemrenamer.nms.anvil.AnvilSlot;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Test;

public class ItemRenamerTest {

    /**
     * JUnit makes a new instance for each test, so the server, plugin and message list are never
     * shared between tests.
     */
    private final CraftServer server = new CraftServer();

    private final ItemRenamer plugin = new ItemRenamer();

    private final List<String> messages = new ArrayList<>();

    @Before
    public void enable() {
        // The listener list is static, so listeners left by an earlier test would break the
        // isEmpty checks.
        HandlerList.listeners.clear();
        // JavaPlugin's server getter reads Bukkit.server with !!, so it is set before enabling.
        Bukkit.setServer(server);
        plugin.setEnabled(true);
    }

    /**
     * Here hasPermission returns op, so op alone decides whether the player may rename.
     */
    private Player player(boolean op, Material type) {
        return new Player(op, new ItemStack(type)) {
            @Override
            public void sendMessage(String message) {
                messages.add(message);
            }
        };
    }

    private void rename(CommandSender sender) {
        // This fails with a NullPointerException if enabling set no executor on the command.
        plugin.getCommand("rename").execute(sender, "rename", new String[0]);
    }

    @Test
    public void renamesTheItemInHandThroughTheAnvil() {
        Player player = player(true, Material.DIAMOND_SWORD);
        rename(player);
        assertEquals(Material.DIAMOND_SWORD, player.getOpenInventory().getItem(0).getType());
        // Copies slot 0, names the copy "", puts it in slot 2 and clicks it. CommandManager
        // ignores empty names, so the hand gets no meta and the anvil stays open for the next
        // call, which needs openInventory.
        server.renameInAnvil(player, "");
        // hasItemMeta is true once any meta is set, so false shows nothing was written.
        assertFalse(player.getItemInHand().hasItemMeta());
        server.renameInAnvil(player, "Excalibur");
        assertEquals("Excalibur", player.getItemInHand().getItemMeta().getDisplayName());
        // The Excalibur click closed the inventory, and the close event made the GUI unregister.
        assertTrue(HandlerList.listeners.isEmpty());
    }

    @Test
    public void refusesTheConsoleAPlayerWithoutPermissionAndAnEmptyHand() {
        // A plain lambda sender acts as the console.
        rename(messages::add);
        rename(player(false, Material.STONE));
        rename(player(true, Material.AIR));
        // "§c" is how ChatColor.RED prints, so all three refusals are red.
        assertEquals(3, messages.stream().filter(message -> message.startsWith("§c")).count());
        assertTrue(HandlerList.listeners.isEmpty());
    }

    @Test
    public void disablingFreesThePermissionForALaterEnable() {
        assertNotNull(server.getPluginManager().getPermission("itemrenamer.rename"));
        plugin.setEnabled(false);
        assertNull(server.getPluginManager().getPermission("itemrenamer.rename"));
        // Re-enabling would throw in addPermission if the permission were still defined.
        plugin.setEnabled(true);
    }

    @Test
    public void disablesItselfOnAnUnsupportedServer() {
        PluginManager pluginManager = new PluginManager();
        // A lambda Server, not a CraftServer. The asserts expect the plugin to turn itself off
        // without defining its permission.
        Bukkit.setServer(() -> pluginManager);
        ItemRenamer other = new ItemRenamer();
        other.setEnabled(true);
        assertFalse(other.isEnabled());
        assertNull(pluginManager.getPermission("itemrenamer.rename"));
    }

    @Test
    public void everyVersionBuildsAnAnvilThatCancelsClicksAndCloses() throws Exception {
        for (String version : "v1_7_R1 v1_7_R2 v1_7_R3 v1_7_R4 v1_8_R1 v1_8_R2 v1_8_R3".split(" ")) {
            Player player = player(true, Material.STONE);
            // A version with no AnvilHandler class throws ClassNotFoundException and fails the
            // test.
            AnvilHandlerInterface handler = (AnvilHandlerInterface) Class.forName("com.fenrelin.itemrenamer.nms." + version + ".AnvilHandler").newInstance();
            AnvilGUIInterface gui = handler.createNewGUI(plugin, player, clickEvent -> { });
            gui.setSlot(AnvilSlot.INPUT_LEFT, player.getItemInHand());
            gui.open();
            InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory(), 0);
            server.getPluginManager().callEvent(click);
            assertTrue(click.isCancelled());
            // Closing fires the close event, so each of the seven GUIs unregisters before the
            // final check.
            player.closeInventory();
        }
        assertTrue(HandlerList.listeners.isEmpty());
        // 3 is one past OUTPUT.
        assertNull(AnvilSlot.bySlot(3));
    }
}
