// Stand-in for the Bukkit API (not the real one): only what TimerCore and the stand-in server call.
package org.bukkit;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }
}
