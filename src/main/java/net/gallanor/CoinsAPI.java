/*
 * Runs as the Bukkit plugin's entry point. On enable it builds the coin helper and a MySQL handle
 * from the static connection settings, then loads and saves the config through FileManager. It
 * then registers the join listener and the three command executors, and makes sure the Coins table
 * exists. The static fields hand the database handle, coin helper, chat prefix and plugin instance
 * to the other classes. `main` is assigned before FileManager and `register` run, so code reading
 * `CoinsAPI.main` during those calls sees this instance.
 */
package net.gallanor;

import net.gallanor.Listener.Listener_Join;
import net.gallanor.command.CMD_addCoins;
import net.gallanor.command.CMD_coins;
import net.gallanor.command.CMD_removeCoins;
import net.gallanor.manager.FileManager;
import net.gallanor.utils.API_MySQL;
import net.gallanor.utils.API_SQLCoins;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CoinsAPI extends JavaPlugin{
    public static API_MySQL mysql;
    public static API_SQLCoins coins;
    public static CoinsAPI main;
    /**
     * The § codes are Minecraft chat formatting: §8 gives dark gray brackets and §6 gives gold
     * text.
     */
    public static String prefix = "§8[§6Coins§8] ";
    public FileManager fm;

    /**
     * Static defaults read by both `onEnable` and `ConnectMySQL` when they build an `API_MySQL`.
     */
    public static String host = "localhost";
    public static String Database = "coinsapi";
    public static String user = "root";
    public static String password = "CHANGE_ME";

    @Override
    public void onEnable() {
        System.out.println("===================");
        System.out.println("==    CoinsAPI   ==");
        System.out.println("==   by Vandor  ==");
        System.out.println("===================");

        coins = new API_SQLCoins();
        main = this;

        mysql = new API_MySQL(host, Database, user, password);

        this.fm = new FileManager();
        this.fm.register();
        this.fm.saveCfg();
        register();
        ConnectMySQL();
    }

    @Override
    public void onDisable() {
        System.out.println("===================");
        System.out.println("==    CoinsAPI   ==");
        System.out.println("==   by Vandor  ==");
        System.out.println("===================");
    }

    public void register(){
        PluginManager pm = Bukkit.getPluginManager();

        pm.registerEvents(new Listener_Join(), this);
        // `getCommand` returns null for a command not declared in plugin.yml, which would make
        // these calls throw.
        getCommand("coins").setExecutor(new CMD_coins());
        getCommand("addcoins").setExecutor(new CMD_addCoins());
        getCommand("removecoins").setExecutor(new CMD_removeCoins());
    }
    private void ConnectMySQL() {
        mysql = new API_MySQL(host, Database, user, password);
        // Each row pairs a UUID string of up to 64 characters with an int balance. `IF NOT EXISTS`
        // lets this run on every enable without error.
        mysql.update("CREATE TABLE IF NOT EXISTS Coins(UUID varchar(64), coins int);");
    }
}
