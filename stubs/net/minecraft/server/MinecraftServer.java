// Stand-in for Minecraft's server.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private int ticks;

    public int method_3780() {
        return ticks;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /**
     * Only player cooldowns tick here; Minecraft also ticks worlds and entities.
     */
    public void method_3748() {
        ticks++;
        for (class_3222 player : playerManager.method_14571()) {
            player.method_7357().method_7903();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
