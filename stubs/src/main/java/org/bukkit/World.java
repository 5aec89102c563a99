// Stand-in for the Bukkit API (not the real one): a world's clock.
package org.bukkit;

public class World {
    private long fullTime;

    public long getFullTime() {
        return fullTime;
    }

    public long getTime() {
        return fullTime % 24000;
    }

    /** Moves the clock forward to the given time of day, on the next day when it has passed today. */
    public void setTime(long time) {
        long margin = (time - fullTime) % 24000;
        fullTime += margin < 0 ? margin + 24000 : margin;
    }
}
