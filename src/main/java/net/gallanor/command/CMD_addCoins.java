/*
 * Handles `/addcoins <name> <amount>`. It resolves the name to an online player, parses the
 * amount, and credits it through `API_SQLCoins.addCoins`, keyed by the player's UUID string.
 * Returning true means the command was handled. Returning false lets Bukkit show the usage text
 * from plugin.yml.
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

public class CMD_addCoins implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
        if(strings.length == 0){
            commandSender.sendMessage(CoinsAPI.prefix + "§7Nutze §c/addcoins <name> <anzahl>");
        }else if(strings.length == 1){
            // `Bukkit.getPlayer(String)` looks only among online players, so an offline name also
            // gives null.
            Player target = Bukkit.getPlayer(strings[0]);

            if(target == null){
                commandSender.sendMessage(ChatColor.RED + "Spieler existiert nicht");
                return true;
            }else{
                commandSender.sendMessage(ChatColor.RED + "Nutze: /addcoins <name> <anzahl>");
            }
        }else if(strings.length == 2){
            try{
                Player target = Bukkit.getPlayer(strings[0]);
                if(target != null){
                    String uuid = target.getUniqueId().toString();
                    if(!API_SQLCoins.playerExists(uuid)){
                        commandSender.sendMessage(ChatColor.RED + "Spieler konnte nicht gefunden werden");
                    }

                    // `parseInt` runs before any update, so a non-numeric amount writes nothing. A
                    // signed value such as "-5" parses and is passed through unchanged.
                    API_SQLCoins.addCoins(uuid, Integer.parseInt(strings[1]));
                    commandSender.sendMessage(CoinsAPI.prefix + target.getName() + "§7 wurden " + Integer.parseInt(strings[1]) + "§7 Coins §ahinzugefügt");
                    return true;
                }else{
                    commandSender.sendMessage(ChatColor.RED + "Spieler existiert nicht");
                    return true;
                }
            }catch(NumberFormatException e){
                // For example, `/addcoins Steve ten` lands here and then falls through to return
                // false.
                commandSender.sendMessage(ChatColor.RED + "Argument \"" + strings[1] + "\" ist keine Zahl");
            }
        }
        // Reached with no arguments, with one argument naming an online player, with a bad number,
        // or with more than two arguments.
        return false;
    }
}
