/*
 * Replies to the coins command: a player is told their balance, looked up by the string form of
 * their UUID, and any other sender gets a German error. It always returns true, so the usage text
 * is never sent.
 */
package net.gallanor.command;

import net.gallanor.CoinsAPI;
import net.gallanor.utils.API_SQLCoins;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_coins implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(commandSender instanceof Player){
            // getCoins gives 0 both when no row exists and when the query fails, so a player
            // without an account sees 0.
            commandSender.sendMessage(CoinsAPI.prefix + "§7Du hast §6" + API_SQLCoins.getCoins(((Player) commandSender).getUniqueId().toString()) + "§7 Coins");
        }else{
            commandSender.sendMessage(CoinsAPI.prefix + "§cNur Spieler können diesen Befehl nutzen");
        }
        return true;
    }
}
