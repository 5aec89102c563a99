// Stand-in for the Bukkit API (not the real one): the one player of the stand-in server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    public boolean op = true;
    public boolean sneaking;
    public ItemStack item = new ItemStack(347);
    private final World world;

    public Player(World world) {
        this.world = world;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(message);
    }

    /** An op has every permission, as the server grants one that plugin.yml does not declare. */
    public boolean hasPermission(String permission) {
        return op;
    }

    public World getWorld() {
        return world;
    }

    public ItemStack getItemInHand() {
        return item;
    }

    public boolean isSneaking() {
        return sneaking;
    }
}
