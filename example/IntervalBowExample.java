// Does the host's part, on the stand-ins in stubs/.
import com.yourname.intervalbow.IntervalBowMod;
import com.yourname.intervalbow.config.ModConfig;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/**
 * Runs first: the stub events fired below have no listener until the mod registers one, and until
 * then their invoker() is null.
 */
public class IntervalBowExample {
    public static void main(String[] args) {
        new IntervalBowMod().onInitialize();
        System.out.println(ModConfig.getConfigPath() + ": chargeTicks " + ModConfig.chargeTicks
                + ", cooldownTicks " + ModConfig.cooldownTicks);

        MinecraftServer server = new MinecraftServer();
        class_3222 player = new class_3222(server);
        // Server ticks count down cooldowns only for players in this list.
        server.method_3760().method_14571().add(player);
        class_1753 bow = new class_1753();
        class_1268 hand = class_1268.field_5808;
        player.method_6122(hand, new class_1799(bow));
        class_1937 world = new class_1937(false);

        System.out.println("Attack block: " + AttackBlockCallback.EVENT.invoker().interact(player, world, hand, null, null));
        // A draw needs both steps here, the use-item event and marking the hand in use, because
        // the stub player fires no event itself.
        UseItemCallback.EVENT.invoker().interact(player, world, hand);
        player.method_6019(hand);
        // Ticks until the mod's timer ends the draw. With chargeTicks 20 that happens on tick 20,
        // and the bow is then on cooldown.
        while (player.method_6115()) {
            server.method_3748();
        }
        System.out.println("Released at tick " + server.method_3780() + ", on cooldown: "
                + player.method_7357().method_7904(bow));
    }
}
