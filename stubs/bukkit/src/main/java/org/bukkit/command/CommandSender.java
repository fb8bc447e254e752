// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

public class CommandSender {
    protected final String name;

    public CommandSender(String name) { this.name = name; }
    /**
     * Only prints, prefixed with the name.
     */
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
