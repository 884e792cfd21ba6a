// Stand-in for Minecraft's item stack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_1792());

    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_7960() {
        // Only the shared empty stack counts; Minecraft also counts air and counts of zero or
        // below.
        return this == field_8037;
    }

    public class_1792 method_7909() {
        return item;
    }

    public class_1839 method_7976() {
        return item.method_7853(this);
    }
}
