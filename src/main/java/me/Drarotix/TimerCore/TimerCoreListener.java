/*
 * Lets a player shift the time of their world by clicking with item id 347 while not sneaking. A
 * right-click moves 14000 ticks forward and a left-click moves 14000 back, both through
 * Time.changeTime, which adds the offset to the world's full time.
 */
package me.Drarotix.TimerCore;

import me.Drarotix.TimerCore.Utilities.Time;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class TimerCoreListener implements Listener
{
    public static TimerCore plugin;

    public TimerCoreListener(TimerCore plugin) {TimerCoreListener.plugin = plugin;}

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerInteract(PlayerInteractEvent event){
        Player player = event.getPlayer();
        Action action = event.getAction();
        ItemStack item = player.getItemInHand();
        // An empty hand has type id 0 and ends the handler at once.
        if (item.getTypeId() == 0) {return;}

        // Shift the time by clicking with a clock (item 347)
        if (item.getTypeId() == 347)
        {
            // Sneaking players are skipped. The event is never cancelled, so the click's normal
            // effect still happens.
            if ((action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK))&&(!player.isSneaking()))
            {
                Time.changeTime(player, 14000);
            }
            if ((action.equals(Action.LEFT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_BLOCK))&&(!player.isSneaking()))
            {
                // For example, a full time of 30000 becomes 16000.
                Time.changeTime(player, -14000);
            }
        }
        return;
    }
}
