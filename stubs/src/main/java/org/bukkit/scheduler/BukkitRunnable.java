// Stand-in for the Bukkit API (not the real one): a task that the stand-in server runs on its ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private long wait;
    private long period;
    private boolean cancelled;

    /** Runs the task after delay ticks, then every period ticks until it is cancelled. */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        this.wait = delay;
        this.period = period;
        plugin.getServer().schedule(this);
    }

    /**
     * Cancelling an unscheduled task or scheduling one twice never throws here, unlike Bukkit.
     */
    public void cancel() {
        cancelled = true;
    }

    /** One server tick: runs the task when it is due, and tells whether it is still scheduled. */
    public boolean tick() {
        if (!cancelled && wait-- <= 0) {
            wait = period - 1;
            run();
        }
        return !cancelled;
    }
}
