/*
 * Plugin entry point. On enable it loads, by reflection, an anvil handler class named after the
 * last segment of the server implementation's package, then creates the CommandManager, makes it
 * the /rename executor and registers the itemrenamer.rename permission. If loading or
 * instantiating that class throws, the plugin disables itself and returns before those steps. On
 * disable, unload removes the permission if one was set and clears the permission and command
 * manager fields. Other classes reach the handler and permission through the getters.
 */
package com.fenrelin.itemrenamer.core;

import com.fenrelin.itemrenamer.nms.anvil.AnvilHandlerInterface;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemRenamer extends JavaPlugin {

    /**
     * Null until onEnable loads a handler; it stays null if the class found does not implement
     * AnvilHandlerInterface, since enabling then continues.
     */
    private AnvilHandlerInterface anvilHandler;

    private Permission usePermission;

    private CommandManager commandManager;

    @Override
    public void onEnable() {

        // Start time for the elapsed milliseconds shown in the completion message.
        long currentTime = System.currentTimeMillis();
        Bukkit.getConsoleSender().sendMessage("§3[§b" + getDescription().getName() + " " + getDescription().getVersion() + "§3] §e");
        Bukkit.getConsoleSender().sendMessage("§e=== ENABLE START ===");

        String version = getPackageVersion();
        try {
            // For a suffix of v1_8_R3 this loads
            // com.fenrelin.itemrenamer.nms.v1_8_R3.AnvilHandler; newInstance needs its public
            // no-argument constructor.
            Class clazz = Class.forName("com.fenrelin.itemrenamer.nms." + version + ".AnvilHandler");
            if (AnvilHandlerInterface.class.isAssignableFrom(clazz)) {
                anvilHandler = (AnvilHandlerInterface) clazz.newInstance();
                log("Loaded nms support for version " + version);
            }
        } catch (Exception ex) {
            getLogger().severe("Could not find support for version: " + version);
            getLogger().severe("Check for an update here: ");
            getLogger().severe("If there is no update, contact DevSample");
            // Disabling here triggers onDisable, which then runs unload() with the permission still
            // unregistered.
            this.setEnabled(false);
            return;
        }

        usePermission = new Permission("itemrenamer.rename");
        commandManager = new CommandManager(this);

        log("Loaded the command manager");

        this.getCommand("rename").setExecutor(commandManager);

        log("Regiistered commadn /rename");

        // Bukkit rejects a permission name that is already registered, so unload() removes it for a
        // later enable.
        getServer().getPluginManager().addPermission(usePermission);

        log("Registered permission itemrenamer.rename");

        Bukkit.getConsoleSender().sendMessage("§e=== ENABLE §aCOMPLETE §e(Took §d" + (System.currentTimeMillis() - currentTime) + "ms§e) ===");
    }

    @Override
    public void onDisable() {

        long currentTime = System.currentTimeMillis();
        Bukkit.getConsoleSender().sendMessage("§3[§b" + getDescription().getName() + " " + getDescription().getVersion() + "§3] §e");
        Bukkit.getConsoleSender().sendMessage("§e=== DISABLING ===");
        unload();
        Bukkit.getConsoleSender().sendMessage("§e=== DISABLE §aCOMPLETE §e(Took §d" + (System.currentTimeMillis() - currentTime) + "ms§e) ===");
    }

    public void log(String string) {
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + string);
    }

    private String getPackageVersion() {
        // For a server class in org.bukkit.craftbukkit.v1_8_R3 the part after the last dot is
        // v1_8_R3; a name with no dot is returned whole.
        String pkg = getServer().getClass().getPackage().getName();
        return pkg.substring(pkg.lastIndexOf('.') + 1);
    }

    public AnvilHandlerInterface getAnvilHandler() {
        return anvilHandler;
    }

    public Permission getUsePermission() {
        return usePermission;
    }

    private void unload() {
        // The permission is never registered when enabling aborted early
        if (usePermission != null) {
            getServer().getPluginManager().removePermission(usePermission);
        }
        log("De-registered permission itemrenamer.rename");
        // After this, getUsePermission returns null until the next enable.
        usePermission = null;
        commandManager = null;
        log("Unloaded command manager");
    }
}
