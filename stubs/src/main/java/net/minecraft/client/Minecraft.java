// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel level;
    public boolean paused;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Returns only the stored paused flag, which this stub never sets; the real client recomputes
     * its pause state each tick.
     */
    public boolean isPaused() {
        return paused;
    }
}
