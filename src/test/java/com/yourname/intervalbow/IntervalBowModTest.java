package com.yourname.intervalbow;

import static org.junit.jupiter.api.Assertions.*;

import com.yourname.intervalbow.config.ModConfig;

import java.nio.file.Files;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class IntervalBowModTest {
    /**
     * JUnit builds a new instance for each test, so these objects are fresh each time. ModConfig's
     * static fields carry over between tests, which is why start() resets them.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final class_3222 player = new class_3222(server);
    private final class_1753 bow = new class_1753();
    private final class_1799 bowStack = new class_1799(bow);
    private final class_1799 otherStack = new class_1799(new class_1792());

    @BeforeEach
    void start() throws Exception {
        Files.deleteIfExists(ModConfig.getConfigPath());
        ModConfig.chargeTicks = 20;
        ModConfig.cooldownTicks = 20;
        new IntervalBowMod().onInitialize();
        server.method_3760().method_14571().add(player);
        player.method_6122(class_1268.field_5808, bowStack);
    }

    @Test
    void loaderFindsTheEntrypointAndTheMixin() throws Exception {
        String mod = new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes());
        assertTrue(mod.contains(IntervalBowMod.class.getName()) && mod.contains("intervalbow.mixins.json"));
    }

    @Test
    void configIsWrittenOnFirstStartAndReadLater() throws Exception {
        // After the manual load, -5 ends up as 0, and the fractional 40.5 leaves cooldownTicks at
        // 20.
        assertTrue(Files.readString(ModConfig.getConfigPath()).contains("\"chargeTicks\": 20"));
        Files.writeString(ModConfig.getConfigPath(), "{\"chargeTicks\": -5, \"cooldownTicks\": 40.5}");
        ModConfig.load();
        assertEquals(0, ModConfig.chargeTicks);
        assertEquals(20, ModConfig.cooldownTicks);
    }

    @Test
    void attackingABlockFailsOnlyWithABow() {
        // The main hand holding the bow gives field_5814. The empty off hand (the shared empty
        // stack) gives field_5811, and so does the off hand holding a non-bow stack.
        assertEquals(class_1269.field_5814, attack(class_1268.field_5808));
        assertEquals(class_1269.field_5811, attack(class_1268.field_5810));
        player.method_6122(class_1268.field_5810, otherStack);
        assertEquals(class_1269.field_5811, attack(class_1268.field_5810));
    }

    @Test
    void timerReleasesTheBowOnceAfterChargeTicks() {
        // The second draw comes 10 ticks in and does not restart the count. After 10 + 9 = 19
        // ticks the bow is still drawn and its release is still suppressed; the 20th tick ends the
        // draw and starts the cooldown.
        draw(false);
        tick(10);
        draw(false);
        tick(9);
        assertTrue(player.method_6115());
        assertTrue(IntervalBowMod.shouldSuppressRelease(player, bowStack));
        tick(1);
        assertFalse(player.method_6115());
        assertTrue(player.method_7357().method_7904(bow));
        // No mixin runs on the stand-ins, so the grant waits for one release.
        assertFalse(IntervalBowMod.shouldSuppressRelease(player, bowStack));
        // After that single grant, suppression applies again, and a non-bow stack is not
        // suppressed.
        assertTrue(IntervalBowMod.shouldSuppressRelease(player, bowStack));
        assertFalse(IntervalBowMod.shouldSuppressRelease(player, otherStack));
    }

    @Test
    void noTimerOnTheClientSideAndNoReleaseAfterTheDrawStops() {
        // A client-side world starts no timer, so after 20 ticks the bow is still drawn.
        draw(true);
        tick(20);
        assertTrue(player.method_6115());
        draw(false);
        // Stopping the draw runs the stub bow's empty release, with no mixin involved. The 20
        // ticks after it must not put the bow on cooldown.
        player.method_6075();
        tick(20);
        assertFalse(player.method_7357().method_7904(bow));
    }

    private class_1269 attack(class_1268 hand) {
        return AttackBlockCallback.EVENT.invoker().interact(player, new class_1937(false), hand, null, null);
    }

    private void draw(boolean client) {
        UseItemCallback.EVENT.invoker().interact(player, new class_1937(client), class_1268.field_5808);
        player.method_6019(class_1268.field_5808);
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.method_3748();
        }
    }
}
