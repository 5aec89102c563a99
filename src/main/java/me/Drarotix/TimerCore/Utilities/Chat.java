/*
 * Formats the plug-in's chat lines: a red refusal when a player lacks permission, and system
 * messages tagged [TimerCore] in gold followed by white text.
 */
package me.Drarotix.TimerCore.Utilities;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Chat {

    public static void noPermissionMessage(Player p)
    {
        p.sendMessage(ChatColor.RED + "You don't have permission to do that!");
    }

    public static void systemMessage(Player p, String message)
    {
        p.sendMessage(ChatColor.GOLD + "[TimerCore] " + ChatColor.WHITE + message);
    }
}
