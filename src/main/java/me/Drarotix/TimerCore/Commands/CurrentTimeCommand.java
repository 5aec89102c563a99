/*
 * Answers the currenttime command for a player by sending the world's time of day through
 * Chat.systemMessage; any other sender is refused.
 */
package me.Drarotix.TimerCore.Commands;

import me.Drarotix.TimerCore.TimerCore;
import me.Drarotix.TimerCore.Utilities.Chat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles "currenttime": tells a player the time of day of its world.
 */
public class CurrentTimeCommand implements CommandExecutor{

  public CurrentTimeCommand(TimerCore plugin) {
  }

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
    // Console senders get false, so Bukkit prints the usage text.
    if (!(sender instanceof Player)) { return false; }
    Player p = (Player)sender;

    // getTime gives the time of day, so a world at full time 27000 is reported as 3000.
    Chat.systemMessage(p, "Current time: "+p.getWorld().getTime());
    return true;
  }
}
