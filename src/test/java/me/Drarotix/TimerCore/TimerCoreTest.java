/*
 * Tests the plug-in end to end through the Server class under org.bukkit, which loads the compiled
 * classes from target/classes and enables them with a data folder inside a temporary home. Each
 * test then types lines as the one player (commands, clicks, held items, sneaking, op changes,
 * ticks) and checks three results: the chat messages those lines produced, the world clock, and
 * the YAML files the plug-in saved. act returns only the messages its own lines added, so output
 * from enabling or earlier steps never reaches an assertion.
 */
package me.Drarotix.TimerCore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in through the stand-in server and acts as its player.
 */
class TimerCoreTest
{

    /**
     * JUnit gives each test method a new, empty directory, so saved files never carry over from
     * one test to another.
     */
    @TempDir
    File home;
    Server server;

    @BeforeEach
    void start() throws Exception
    {
        // Building the server enables the plug-in, so the default files exist before a test body
        // runs. Calling start again re-enables it against the same home, as a restart would.
        server = new Server(new File("target/classes"), home);
    }

    /** The player's messages that the lines brought. */
    List<String> act(String... lines) throws Exception
    {
        // Recording the message count first lets the result start exactly at the first message
        // these lines add.
        int from = server.player.messages.size();
        for (String line : lines)
        {
            server.act(line);
        }
        // The result is a live subList view, so compare it before acting on further lines.
        return server.player.messages.subList(from, server.player.messages.size());
    }

    File dataFile(String name)
    {
        // The path relies on the plug-in's plugin.yml name being TimerCore, since the data folder
        // is plugins/ followed by that name.
        return new File(home, "plugins/TimerCore/" + name);
    }

    Object saved(String name, String path)
    {
        // Reads the file fresh on every call, so it shows what the plug-in last saved. A missing
        // file or path gives null.
        return YamlConfiguration.loadConfiguration(dataFile(name)).get(path);
    }

    @Test
    void enableWritesDefaultsAndKeepsEditedValues() throws Exception
    {
        // Enabling alone must leave both data files filled with their default values.
        assertEquals(12000, saved("config.yml", "Config.CustomDayNightCycle.DayLength"));
        assertEquals(12000, saved("config.yml", "Config.CustomDayNightCycle.NightLength"));
        assertEquals(true, saved("timeMode.yml", "DayNightCycle.Mode.DEFAULT.Enable"));
        assertEquals(false, saved("timeMode.yml", "DayNightCycle.Mode.CUSTOM.NightLength"));

        // Writing files that hold only some keys and then restarting checks two things: edited
        // values survive, and the missing keys are filled back from the defaults.
        Files.writeString(dataFile("config.yml").toPath(), "Config:\n  CustomDayNightCycle:\n    DayLength: 500\n");
        Files.writeString(dataFile("timeMode.yml").toPath(), "DayNightCycle:\n  Mode:\n    REALTIME:\n      TimeZone: utc\n");
        start();
        assertEquals(500, saved("config.yml", "Config.CustomDayNightCycle.DayLength"));
        assertEquals(12000, saved("config.yml", "Config.CustomDayNightCycle.NightLength"));
        assertEquals("utc", saved("timeMode.yml", "DayNightCycle.Mode.REALTIME.TimeZone"));
        assertEquals(true, saved("timeMode.yml", "DayNightCycle.Mode.DEFAULT.Enable"));
    }

    @Test
    void currentTimeTellsTheTimeOfDay() throws Exception
    {
        // Setting 5000 and then 3000 moves the clock forward to 3000 on the next day, a full time
        // of 27000, so the command must report the time of day.
        server.world.setTime(5000);
        server.world.setTime(3000);
        assertEquals(List.of(ChatColor.GOLD + "[TimerCore] " + ChatColor.WHITE + "Current time: 3000"), act("/currenttime"));
    }

    @Test
    void tSetsDayAndNightAtOnceOrStepped() throws Exception
    {
        assertEquals(List.of(ChatColor.GOLD + "[TimerCore] " + ChatColor.WHITE + "Time set to night!"), act("/t night"));
        assertEquals(14000, server.world.getTime());
        act("/t day -d");
        assertEquals(0, server.world.getTime());
        act("/settime n -direct");
        assertEquals(14000, server.world.getTime());

        // 23980 is 20 ticks before midnight. In this mode the clock moves only through a scheduled
        // task, so the time is unchanged until ticks pass.
        server.world.setTime(23980);
        assertEquals(List.of(), act("/t day -s"));
        assertEquals(23980, server.world.getTime());
        assertEquals(List.of(), act("tick 2"));
        assertEquals(0, server.world.getTime());
        assertEquals(List.of("0.0 : Time!"), act("tick 9"));
        // 13990 is ten ticks short of night, which starts at 14000.
        server.world.setTime(13990);
        act("/t n -smooth", "tick 9");
        assertEquals(14000, server.world.getTime());
        act("/t 14025", "tick 9");
        assertEquals(14025, server.world.getTime());
    }

    @Test
    void tRefusesWrongInput() throws Exception
    {
        // A bare /t is refused and answered with its usage line.
        assertEquals(List.of("/t <day|night|tick> [-smooth|-direct]"), act("/t"));
        assertEquals(List.of(ChatColor.RED + "You have to type an integer!"), act("/t abc"));
        // After deop the player has no permissions at all, because the test player holds every
        // permission exactly while op.
        assertEquals(List.of(ChatColor.RED + "You don't have permission to do that!"), act("deop", "/t night"));

        List<String> console = new ArrayList<>();
        // A lambda over the list serves as a non-player sender, which works because CommandSender
        // has only sendMessage. Both commands answer it with their usage.
        server.getPluginCommand("settime").execute(console::add, "settime", new String[] {"night"});
        server.getPluginCommand("currenttime").execute(console::add, "currenttime", new String[0]);
        assertEquals(List.of("/settime <day|night|tick> [-smooth|-direct]", "/currenttime"), console);
        // Full time 0 shows that none of the refused lines above moved the clock.
        assertEquals(0, server.world.getFullTime());
    }

    @Test
    void dShowsFullTime() throws Exception
    {
        server.world.setTime(5000);
        server.world.setTime(3000);
        // The clock is at full time 27000 here, as in the current-time test.
        assertEquals(List.of("Klappt!!!", "27000 : Fulltime", "2.0 : Fulltime"), act("/d"));
    }

    @Test
    void customLengthsAreSavedToConfig() throws Exception
    {
        // Both values are read back from the file without a restart, so each command must save at
        // once.
        act("/setcustomdaylength 600", "/setcustomnightlength 300");
        assertEquals(600, saved("config.yml", "Config.CustomDayNightCycle.DayLength"));
        assertEquals(300, saved("config.yml", "Config.CustomDayNightCycle.NightLength"));
    }

    @Test
    void customLengthsRefuseWrongInput() throws Exception
    {
        // Two arguments bring the yellow usage line, and a non-number brings the red error.
        assertEquals(List.of(ChatColor.YELLOW + "/command [int]", ChatColor.RED + "You have to type an integer!"),
            act("/setcustomdaylength 1 2", "/setcustomnightlength x"));
        // Without op neither command may change the file, so the defaults of 12000 remain.
        act("deop", "/setcustomdaylength 600", "/setcustomnightlength 300");
        assertEquals(12000, saved("config.yml", "Config.CustomDayNightCycle.DayLength"));
        assertEquals(12000, saved("config.yml", "Config.CustomDayNightCycle.NightLength"));
    }

    @Test
    void clockMovesTimeWhenClicked() throws Exception
    {
        // The player starts as an op holding item 347. A right click is expected to move the clock
        // to night at 14000.
        act("right");
        assertEquals(14000, server.world.getFullTime());
        act("left");
        // setTime only moves forward, so going to day from 14000 gives full time 24000.
        assertEquals(0, server.world.getTime());
        // The check below expects full time 24000 after the sneaking click, the click holding item
        // 1 and the empty-hand click.
        act("sneak", "right", "sneak", "hold 1", "right", "hold 0", "right");
        assertEquals(24000, server.world.getFullTime());
    }
}
