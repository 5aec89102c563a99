// Stand-in for the Bukkit API's Server and for a Minecraft server (not the real ones): it loads one
// plug-in as a server does and lets one player, an op holding a clock, type commands and click.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
    public final World world = new World();
    public final Player player = new Player(world);
    public final JavaPlugin plugin;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final List<BukkitRunnable> tasks = new ArrayList<>();

    /** Loads the plug-in from its jar or classes folder, with its data folder under home, and enables it. */
    public Server(File pluginPath, File home) throws Exception {
        Bukkit.server = this;
        ClassLoader loader = new URLClassLoader(new URL[] {pluginPath.toURI().toURL()}, Server.class.getClassLoader());
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        // Only each command's usage is read here. Aliases, permissions and descriptions in
        // plugin.yml are ignored, whereas Bukkit also registers them.
        description.getCommands().forEach((name, command) -> commands.put(name, new PluginCommand(name, (String) command.get("usage"))));
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(home, "plugins/" + description.getName()));
        plugin.onEnable();
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void schedule(BukkitRunnable task) {
        tasks.add(task);
    }

    /** Lets the given number of server ticks pass, running the scheduled tasks on each. */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            // Unlike a real server, ticks pass only when asked for, and the world clock does not
            // advance with them; only the scheduled tasks run.
            tasks.removeIf(task -> !task.tick());
        }
    }

    /** Acts on one line as the player: /command args, right, left, hold N, sneak, op, deop or tick N. */
    public void act(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        if (words[0].startsWith("/")) {
            String name = words[0].substring(1);
            PluginCommand command = commands.get(name);
            if (command == null) {
                player.sendMessage("Unknown command: " + name);
            } else {
                command.execute(player, name, Arrays.copyOfRange(words, 1, words.length));
            }
            return;
        }
        switch (words[0]) {
            case "right" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
            case "left" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
            case "hold" -> player.item = new ItemStack(Integer.parseInt(words[1]));
            case "sneak" -> player.sneaking = !player.sneaking;
            case "op", "deop" -> player.op = words[0].equals("op");
            case "tick" -> tick(Integer.parseInt(words[1]));
            default -> System.out.println("Lines: /command args, right, left, hold N, sneak, op, deop, tick N");
        }
    }

    /** Started with the plug-in jar's path; reads the player's lines from standard input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args[0]), new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.act(line);
        }
        server.plugin.onDisable();
    }
}
