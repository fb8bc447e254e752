// Stand-in for the Minecraft server and its console.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final Map<String, Player> players = new HashMap<>();
    public static final Map<String, Command> commands = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        for(String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");){
            String[] w = line.split(" ");
            try{
                if(w[0].equals("join")){
                    pluginManager.callEvent(new PlayerJoinEvent(players.computeIfAbsent(w[1], Player::new)));
                }else{
                    int at = line.startsWith("/") ? 0 : 1;
                    String label = w[at].substring(1);
                    commands.get(label).execute(at == 0 ? new CommandSender("console") : players.get(w[0]), label, Arrays.copyOfRange(w, at + 1, w.length));
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        plugin.onDisable();
    }

    public static PluginManager getPluginManager() { return pluginManager; }
    /**
     * Unlike Bukkit, which also matches a name prefix ignoring case, this matches only the exact
     * name.
     */
    public static Player getPlayer(String name) { return players.get(name); }
}
