package me.Drarotix.TimerCore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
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

    @TempDir
    File home;
    Server server;

    @BeforeEach
    void start() throws Exception
    {
        server = new Server(new File("target/classes"), home);
    }

    /** The player's messages that the lines brought. */
    List<String> act(String... lines) throws Exception
    {
        int from = server.player.messages.size();
        for (String line : lines)
        {
            server.act(line);
        }
        return server.player.messages.subList(from, server.player.messages.size());
    }

    File dataFile(String name)
    {
        return new File(home, "plugins/TimerCore/" + name);
    }

    Object saved(String name, String path)
    {
        return YamlConfiguration.loadConfiguration(dataFile(name)).get(path);
    }

    @Test
    void enableWritesDefaultsAndKeepsEditedValues() throws Exception
    {
        assertEquals(12000, saved("config.yml", "Config.CustomDayNightCycle.DayLength"));
        assertEquals(12000, saved("config.yml", "Config.CustomDayNightCycle.NightLength"));
        assertEquals(true, saved("timeMode.yml", "DayNightCycle.Mode.DEFAULT.Enable"));
        assertEquals(false, saved("timeMode.yml", "DayNightCycle.Mode.CUSTOM.NightLength"));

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
        server.world.setTime(5000);
        server.world.setTime(3000);
        assertEquals(List.of(ChatColor.GOLD + "[TimerCore] " + ChatColor.WHITE + "Current time: 3000"), act("/currenttime"));
    }
}
