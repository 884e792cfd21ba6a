// Stand-in for Minecraft's server player.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;

    /**
     * This stub builds a server player from the server alone, unlike Minecraft, whose server
     * player also needs a world and profile.
     */
    public class_3222(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer method_5682() {
        return server;
    }
}
