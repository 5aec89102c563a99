/*
 * Sets the time of the player's world through /settime or /t. The first argument picks day, night
 * or a tick number. For day and night, a second argument of "-smooth"/"-s" or "-direct"/"-d" picks
 * the mode, and the default is instant. Instant changes go through Time.setDay or Time.setNight,
 * while smooth and numeric changes go through Time.setTimeSmooth, which steps the clock on the
 * scheduler. A separate /d command prints diagnostic values.
 */
package me.Drarotix.TimerCore.Commands;

import me.Drarotix.TimerCore.TimerCore;
import me.Drarotix.TimerCore.Utilities.Chat;
import me.Drarotix.TimerCore.Utilities.MathUtil;
import me.Drarotix.TimerCore.Utilities.Time;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetTimeCommand implements CommandExecutor{

  public TimerCore plugin;

  public SetTimeCommand(TimerCore plugin) {
  }

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
    if (!(sender instanceof Player)) { return false; }
    Player p = (Player)sender;

    // The command name here is "d", distinct from the "d" argument of /settime.
    // MathUtil.remainder(11, 3) subtracts 3 until 11 becomes 2.0.
    if (cmd.getName().equalsIgnoreCase("d"))
    {
        p.sendMessage("Klappt!!!");
        p.sendMessage(p.getWorld().getFullTime()+" : Fulltime");
        p.sendMessage(MathUtil.remainder(11, 3)+" : Fulltime");
        return true;
    }
    if (cmd.getName().equalsIgnoreCase("settime")||cmd.getName().equalsIgnoreCase("t")){

        if (!p.hasPermission("timer.settime"))
        {
            Chat.noPermissionMessage(p);
            return true;
        }

        // With no argument, false makes Bukkit show the plugin.yml usage.
        if (args.length == 0)
        {
            return false;
        }

        if (args[0].equalsIgnoreCase("day")||args[0].equalsIgnoreCase("d"))
        {
            // With only the keyword, the world jumps straight to tick 0.
            if (args.length == 1)
            {
                Time.setDay(p);
                System.out.println("### Time DAY ###");
            }
            // The smooth path returns early, so no "Time set" message is sent here.
            // Time.setTimeSmooth messages the player itself once the target is reached.
            if (args.length > 1 && (args[1].equalsIgnoreCase("-smooth")||args[1].equalsIgnoreCase("-s"))){
                Time.setTimeSmooth(p, 0);
                System.out.println("### Time DAY ###");
                return true;
            }
            if(args.length > 1 && (args[1].equalsIgnoreCase("-direct")||args[1].equalsIgnoreCase("-d")))
            {
                Time.setDay(p);
                System.out.println("### Time DAY ###");
            }

        }

        // Set night time - "/t night" or "/t n" or "/settime night" or "/settime n"
        if (args[0].equalsIgnoreCase("night")||args[0].equalsIgnoreCase("n"))
        {
            if (args.length == 1)
            {
                Time.setNight(p);
                System.out.println("### Time NIGHT ###");
            }
            if (args.length > 1 && (args[1].equalsIgnoreCase("-smooth")||args[1].equalsIgnoreCase("-s"))){
                // 14000 is the same tick that setNight uses, so smooth and direct night end at the
                // same time of day.
                Time.setTimeSmooth(p, 14000);
                System.out.println("### Time NIGHT ###");
                return true;
            }
            if(args.length > 1 && (args[1].equalsIgnoreCase("-direct")||args[1].equalsIgnoreCase("-d")))
            {
                Time.setNight(p);
                System.out.println("### Time NIGHT ###");
            }
        }

        // Set time - "/t 5" or "/settime 500"
        if (!(args[0].equalsIgnoreCase("day")||args[0].equalsIgnoreCase("night")||(args[0].equalsIgnoreCase("n") || args[0].equalsIgnoreCase("d"))))
        {
            try{
                Integer.parseInt(args[0]);
            } catch (NumberFormatException e) {
                p.sendMessage(ChatColor.RED + "You have to type an integer!");
                return true;
            }
            int time = Integer.parseInt(args[0]);

            Time.setTimeSmooth(p, time);
            System.out.println("### Time "+time+" ###");
        }
        // Reached after the direct and numeric paths. It echoes the argument as typed, e.g. "Time
        // set to n!".
        Chat.systemMessage(p, "Time set to "+args[0]+"!");
        return true;
      }
      return false;
  }
}
