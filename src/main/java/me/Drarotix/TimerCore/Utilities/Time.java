package me.Drarotix.TimerCore.Utilities;

import me.Drarotix.TimerCore.TimerCore;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Time {

    public static MathUtil mathUtil;
    public static TimerCore plugin;

    public Time(TimerCore plugin)
    {
        Time.plugin = plugin;
    }

    public static void setDay(Player p)
    {
        p.getWorld().setTime(0);
    }

    public static void setNight(Player p)
    {
        p.getWorld().setTime(14000);
    }

    public static void setTime(Player p, int time)
    {
        p.getWorld().setTime(time);
    }

    /**
     * Moves the time of day to the target in 10-tick steps, one step per server tick on the
     * scheduler, and tells the player once it is there. Going from 1000 to 14000 takes about 1300
     * steps.
     */
    public static void setTimeSmooth(Player p, int time)
    {
        long fulltime = p.getWorld().getFullTime();
        double timeDay = MathUtil.remainder(time, 24000);
        // Starting one day behind lets an earlier target be reached by wrapping forward. Current
        // 20000 with target 0 starts at -4000 and counts up.
        double fulltimeDay = MathUtil.remainder(fulltime, 24000) - 24000;
        // Skip the extra day if the target is already ahead of the current time
        if (fulltimeDay+24000 < timeDay)
        {
            fulltimeDay += 24000;
        }
        final double startDay = fulltimeDay;
        new BukkitRunnable()
        {
            double fulltimeDay = startDay;

            @Override
            public void run()
            {
                if (fulltimeDay < timeDay)
                {
                    fulltimeDay = Math.min(fulltimeDay + 10, timeDay);
                    p.getWorld().setTime((int) fulltimeDay);
                    return;
                }
                p.sendMessage(fulltimeDay+" : Time!");
                cancel();
            }
        }.runTaskTimer(plugin, 0, 1);
        return;
    }

    /**
     * The offset is added to full time, not to time of day. For example, 30000 + 14000 sets 44000.
     */
    public static void changeTime(Player p, int time)
    {
        // Get fulltime
        long fulltime = p.getWorld().getFullTime();

        // Add time to fulltime
        fulltime += time;

        // Set new fulltime
        p.getWorld().setTime(fulltime);
        return;
    }

    public static void setCustomDayLength(int dayLength)
    {
        // Updates config.yml through the static plugin field and saves it.
        plugin.getConfig().set("Config.CustomDayNightCycle.DayLength", dayLength);
        plugin.saveConfig();
    }

    public static void setCustomNightLength(int nightLength)
    {
        plugin.getConfig().set("Config.CustomDayNightCycle.NightLength", nightLength);
        plugin.saveConfig();
    }
}
