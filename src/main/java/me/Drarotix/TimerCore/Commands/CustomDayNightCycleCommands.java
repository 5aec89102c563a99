/*
 * Stores a custom day or night length from a player command. Each command checks a permission and
 * requires exactly one integer argument, then passes the number to Time, which writes it into
 * config.yml and saves it. Non-player senders and unknown command names get false, which makes
 * Bukkit print the usage text from plugin.yml.
 */
package me.Drarotix.TimerCore.Commands;

import me.Drarotix.TimerCore.TimerCore;
import me.Drarotix.TimerCore.Utilities.Chat;
import me.Drarotix.TimerCore.Utilities.Time;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CustomDayNightCycleCommands implements CommandExecutor
{

    public TimerCore plugin;

    public CustomDayNightCycleCommands(TimerCore plugin) {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
        // Console and command-block senders are turned away here, since both commands are
        // player-only.
        if (!(sender instanceof Player)) {
            return false;
        }
        Player p = (Player) sender;

        // Commands for setting the custom day and night lengths

        if (cmd.getName().equalsIgnoreCase("setcustomdaylength"))
        {
            if (!p.hasPermission("timer.customdaynightcycle.daylength"))
            {
                Chat.noPermissionMessage(p);
                return true;
            }
            if (args.length != 1)
            {
                p.sendMessage(ChatColor.YELLOW + "/command [int]");
                return true;
            }

            // This parse only validates the argument. A non-numeric value, or one outside the int
            // range, gets the error and returns true, so no usage text is printed.
            try
            {
                Integer.parseInt(args[0]);
            } catch (NumberFormatException e)
            {
                p.sendMessage(ChatColor.RED + "You have to type an integer!");
                return true;
            }
            int length = Integer.parseInt(args[0]);

            // The value goes to Time unchanged, so zero or negative numbers are stored exactly as
            // typed.
            Time.setCustomDayLength(length);
            return true;
        }
        if(cmd.getName().equalsIgnoreCase("setcustomnightlength"))
        {
            if (!p.hasPermission("TimeControl.customdaynightcycle.nightlength"))
            {
                Chat.noPermissionMessage(p);
                return true;
            }
            if (args.length != 1)
            {
                p.sendMessage(ChatColor.YELLOW + "/command [int]");
                return true;
            }

            try
            {
                Integer.parseInt(args[0]);
            } catch (NumberFormatException e)
            {
                p.sendMessage(ChatColor.RED + "You have to type an integer!");
                return true;
            }
            int length = Integer.parseInt(args[0]);

            Time.setCustomNightLength(length);
            return true;
        }
        return false;
    }
}
