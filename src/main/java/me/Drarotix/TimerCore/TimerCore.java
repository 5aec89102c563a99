/*
 * Plugin entry point. On enable it binds each command name to an executor and registers the click
 * listener. It then hands itself to Time, whose constructor stores it in a static field, and
 * writes default values into config.yml and timeMode.yml. timeMode.yml is managed by hand:
 * getTimeModeConfig loads it on first use, reloadTimeModeConfig reads the file and attaches the
 * jar's copy as defaults, and saveTimeModeConfig writes it back.
 */
package me.Drarotix.TimerCore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import me.Drarotix.TimerCore.Commands.CurrentTimeCommand;
import me.Drarotix.TimerCore.Commands.CustomDayNightCycleCommands;
import me.Drarotix.TimerCore.Commands.SetTimeCommand;
import me.Drarotix.TimerCore.Utilities.Time;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class TimerCore extends JavaPlugin
{

    /**
     * Built during field initialization, and its constructor stores this plugin in a static field
     * of the listener.
     */
    public final TimerCoreListener playerListener = new TimerCoreListener(this);
    /**
     * Stays null until getTimeModeConfig or reloadTimeModeConfig first runs.
     */
    private FileConfiguration timeModeConfig = null;
    private File timeModeConfigFile = null;

    @Override
    public void onDisable()
    {
        System.out.println("[TimerCore] Plugin disabled.");

    }

    @Override
    public void onEnable()
    {
        PluginDescriptionFile descFile = this.getDescription();
        System.out.println("[TimerCore] Plugin initialized.");
        System.out.println("[TimerCore] Plugin by " + descFile.getAuthors());

        // Each name must be declared in plugin.yml. getPluginCommand returns null for an
        // undeclared name, so registerCommand would throw.
        registerCommand("d", new SetTimeCommand(this));
        // "d" also goes to a SetTimeCommand, which tells it apart from settime and t by command
        // name.
        registerCommand("settime", new SetTimeCommand(this));
        registerCommand("t", new SetTimeCommand(this));

        registerCommand("currenttime", new CurrentTimeCommand(this));
        registerCommand("setcustomdaylength", new CustomDayNightCycleCommands(this));
        registerCommand("setcustomnightlength", new CustomDayNightCycleCommands(this));

        getServer().getPluginManager().registerEvents(playerListener, this);
        // Only the constructor's side effect matters here: it sets Time's static plugin field,
        // which setTimeSmooth and the custom length setters need.
        new Time(this);

        // Load configs
        loadConfiguration();
        loadTimeMode();


    }

    public void registerCommand(String command, CommandExecutor executor)
    {
        Bukkit.getServer().getPluginCommand(command).setExecutor(executor);
    }

    private void loadConfiguration()
    {

        // copyDefaults(true) makes saveConfig write the bundled config.yml values. That creates
        // the file or fills in missing keys, and existing values are kept.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();

    }

    public void reloadConfiguration()
    {
        this.reloadConfig();
    }

    public void reloadTimeModeConfig()
    {

        if (this.timeModeConfigFile == null)
        {
            // The path is fixed once, to timeMode.yml inside the plugin data folder.
            this.timeModeConfigFile = new File(this.getDataFolder(), "timeMode.yml");
        }
        // A missing file yields an empty configuration, so the defaults supply every value.
        this.timeModeConfig = YamlConfiguration.loadConfiguration(this.timeModeConfigFile);

        // Look for defaults in the jar
        InputStream defConfigStream = this.getResource("timeMode.yml");
        if (defConfigStream != null)
        {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            // Defaults are only read for keys missing from the file. They reach disk only when
            // copyDefaults is on, as loadTimeMode sets it.
            this.timeModeConfig.setDefaults(defConfig);
        }

    }

    public FileConfiguration getTimeModeConfig()
    {
        if (this.timeModeConfig == null) {
            this.reloadTimeModeConfig();
        }
        return this.timeModeConfig;
    }

    public void saveTimeModeConfig()
    {
        // Saving before anything was loaded does nothing.
        if ((this.timeModeConfig == null) || (this.timeModeConfigFile == null))
        {
            return;
        }
        try
        {
            this.timeModeConfig.save(this.timeModeConfigFile);
        }
        catch (IOException ex)
        {
            // I/O failures are logged, not thrown, so callers cannot tell whether the save worked.
            Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE, "Could not save config to " + this.timeModeConfigFile, ex);
        }
    }

    private void loadTimeMode(){
        // Each addDefault only registers a fallback. The copyDefaults and save below write any
        // missing keys to timeMode.yml without touching values already there.
        getTimeModeConfig().addDefault("DayNightCycle.Mode.DEFAULT.Enable", true);
        getTimeModeConfig().addDefault("DayNightCycle.Mode.CUSTOM.Enable", false);
        getTimeModeConfig().addDefault("DayNightCycle.Mode.CUSTOM.DayLength", false);
        getTimeModeConfig().addDefault("DayNightCycle.Mode.CUSTOM.NightLength", false);
        getTimeModeConfig().addDefault("DayNightCycle.Mode.REALTIME.Enable", false);
        getTimeModeConfig().addDefault("DayNightCycle.Mode.REALTIME.TimeZone", "germany");
        getTimeModeConfig().options().copyDefaults(true);
        saveTimeModeConfig();
    }

}
