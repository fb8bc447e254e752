/*
 * On each player join, passes the player's UUID string to `API_SQLCoins.createPlayer`, so the coin
 * store can keep a record for that player.
 */
package net.gallanor.Listener;

import net.gallanor.utils.API_SQLCoins;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Listener_Join implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();

        API_SQLCoins.createPlayer(p.getUniqueId().toString());
    }
}
