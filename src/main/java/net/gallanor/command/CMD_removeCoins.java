/*
 * Handles `/removecoins <name> <amount>` the same way as the add command, but subtracts and never
 * leaves a balance below zero. It reads the current balance and computes the remainder. If the
 * remainder is zero or less it stores 0; otherwise it calls `removeCoins` with the requested
 * amount. The return value follows the same convention: false lets Bukkit print the plugin.yml
 * usage.
 */
package net.gallanor.command;

import net.gallanor.CoinsAPI;
import net.gallanor.utils.API_SQLCoins;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_removeCoins implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(strings.length == 0){
            commandSender.sendMessage(CoinsAPI.prefix + "§7Nutze: §c/removecoins <name> <anzahl>");
        }else if(strings.length == 1){
            Player target = Bukkit.getPlayer(strings[0]);

            if(target == null){
                commandSender.sendMessage(CoinsAPI.prefix + "§cSpieler existiert nicht");
                return true;
            }else{
                commandSender.sendMessage(CoinsAPI.prefix + "§7Nutze: §c/removecoins <name> <anzahl>");
            }
        }else if(strings.length == 2){
            try{
                Player target = Bukkit.getPlayer(strings[0]);
                if(target != null){
                    String uuid = target.getUniqueId().toString();
                    if(!API_SQLCoins.playerExists(uuid)){
                        commandSender.sendMessage(CoinsAPI.prefix + "§cSpieler konnte nicht gefunden werden");
                    }

                    // The balance is read here and written in a separate call below, so the clamp
                    // decision rests on this snapshot.
                    int currentCoins = API_SQLCoins.getCoins(uuid);
                    // Example: with a balance of 30, removing 50 gives -20 and stores 0, while
                    // removing 10 gives 20 and calls `removeCoins(uuid, 10)`.
                    int nextCoins = currentCoins - Integer.parseInt(strings[1]);

                    // Using `<=` sends an exact result of 0 through `setCoins` too; both branches
                    // would give 0 in that case.
                    if(nextCoins <= 0){
                        API_SQLCoins.setCoins(uuid, 0);
                    }else{
                        API_SQLCoins.removeCoins(uuid, Integer.parseInt(strings[1]));
                    }

                    // The message reports the requested amount even when clamping removed less,
                    // for example "50" when the balance was only 30.
                    commandSender.sendMessage(CoinsAPI.prefix + target.getName() + "§7 wurden " + Integer.parseInt(strings[1]) + "§7 Coins §centfernt");
                    return true;
                }else{
                    commandSender.sendMessage(CoinsAPI.prefix + "§cSpieler existiert nicht");
                    return true;
                }
            }catch(NumberFormatException e){
                // A non-numeric amount fails at the parse above, before any read result is written
                // back.
                commandSender.sendMessage(CoinsAPI.prefix + ChatColor.RED + "Argument \"" + strings[1] + "\" ist keine Zahl");
            }
        }
        // Reached with no arguments, with one argument naming an online player, with a bad number,
        // or with more than two arguments.
        return false;
    }
}
