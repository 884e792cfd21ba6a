// Stand-in for Minecraft's item.
package net.minecraft;

public class class_1792 {
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
    }
}
