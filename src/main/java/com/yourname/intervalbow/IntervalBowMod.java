/*
 * Turns starting to use a stack whose method_7976() is class_1839.field_8953 into a timed charge.
 * The use callback records a ChargeState with a deadline chargeTicks after the current server
 * tick. The end-of-tick handler then rechecks each recorded player until the deadline passes,
 * grants one allowed release, calls method_6075 and applies the cooldown. The two static
 * concurrent collections carry that state between the callbacks, the tick handler and
 * shouldSuppressRelease, which uses up the one-time allowance.
 */
package com.yourname.intervalbow;

import com.yourname.intervalbow.config.ModConfig;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class IntervalBowMod implements ModInitializer {
    /**
     * Maps a player UUID to the pending charge; because the use callback uses computeIfAbsent,
     * using again while charging keeps the first deadline.
     */
    private static final Map<UUID, ChargeState> CHARGING = new ConcurrentHashMap<>();
    // Players whose next bow release was triggered by the charge timer and must not be suppressed.
    private static final Set<UUID> ALLOW_RELEASE_ONCE = ConcurrentHashMap.newKeySet();

    // Manual bow releases are suppressed; only a release granted by the timer goes through, once.
    public static boolean shouldSuppressRelease(class_1657 player, class_1799 stack) {
        if (stack.method_7976() != class_1839.field_8953) return false;
        // remove returns true only when the flag was present, so this check uses up the allowance
        // and any later release is suppressed again.
        if (ALLOW_RELEASE_ONCE.remove(player.method_5667())) return false;
        return true;
    }

    @Override
    public void onInitialize() {
        // Loads the settings before any callback is registered, so the first use and tick already
        // see the file values.
        ModConfig.load();

        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            class_1799 stack = player.method_5998(hand);
            if (!stack.method_7960() && stack.method_7976() == class_1839.field_8953) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            if (stack.method_7960()) {
                return class_1271.method_22430(stack);
            }
            if (stack.method_7976() != class_1839.field_8953) {
                return class_1271.method_22430(stack);
            }
            // A stack whose item is under cooldown (method_7904 true) does not start a charge.
            if (player.method_7357().method_7904(stack.method_7909())) {
                return class_1271.method_22430(stack);
            }
            // Only a class_3222 player on the server side records a charge, and every path returns
            // method_22430(stack). Example: using at server tick 1000 with chargeTicks 20 stores
            // endTick 1020.
            if (!world.field_9236 && player instanceof class_3222 serverPlayer) {
                CHARGING.computeIfAbsent(
                        serverPlayer.method_5667(),
                        id -> new ChargeState(serverPlayer.method_5682().method_3780() + ModConfig.chargeTicks, hand)
                );
            }
            return class_1271.method_22430(stack);
        });

        ServerTickEvents.END_SERVER_TICK.register(this::onServerTick);
    }

    private void onServerTick(MinecraftServer server) {
        // Skips scanning the player list on ticks when no one is charging.
        if (CHARGING.isEmpty()) {
            return;
        }

        for (class_3222 player : server.method_3760().method_14571()) {
            ChargeState state = CHARGING.get(player.method_5667());
            if (state == null) {
                continue;
            }

            // Ending the use, holding a different item in the recorded hand, or being on cooldown
            // drops the charge without a release.
            if (!player.method_6115()) {
                CHARGING.remove(player.method_5667());
                continue;
            }

            class_1799 held = player.method_5998(state.hand);
            if (held.method_7960() || held.method_7976() != class_1839.field_8953) {
                CHARGING.remove(player.method_5667());
                continue;
            }

            if (player.method_7357().method_7904(held.method_7909())) {
                CHARGING.remove(player.method_5667());
                continue;
            }

            // With endTick 1020, this fires on the first tick count of 1020 or more. The flag is
            // set before method_6075 so the release it triggers gets past shouldSuppressRelease; a
            // cooldown of 0 sets none.
            if (server.method_3780() >= state.endTick) {
                ALLOW_RELEASE_ONCE.add(player.method_5667());
                player.method_6075();
                if (ModConfig.cooldownTicks > 0) {
                    player.method_7357().method_7906(held.method_7909(), ModConfig.cooldownTicks);
                }
                CHARGING.remove(player.method_5667());
            }
        }
    }

    /**
     * The deadline in server ticks, and the hand the charge began in, from which the tick handler
     * reads the stack again.
     */
    private record ChargeState(long endTick, class_1268 hand) {
    }
}
