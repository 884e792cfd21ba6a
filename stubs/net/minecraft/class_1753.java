// Stand-in for Minecraft's bow.
package net.minecraft;

public class class_1753 extends class_1792 {
    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }
}
