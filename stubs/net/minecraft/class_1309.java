// Stand-in for Minecraft's living entity.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

public class class_1309 {
    private final UUID uuid = UUID.randomUUID();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private class_1268 activeHand;

    public UUID method_5667() {
        return uuid;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
    }

    public boolean method_6115() {
        return activeHand != null;
    }

    public void method_6075() {
        if (activeHand != null) {
            class_1799 stack = method_5998(activeHand);
            // Passes a null world and zero remaining ticks, where Minecraft passes the entity's
            // world and its use ticks left.
            stack.method_7909().method_7840(stack, null, this, 0);
            activeHand = null;
        }
    }
}
