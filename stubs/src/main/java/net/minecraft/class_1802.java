// Stand-in for the game's items: bone meal, a stick to try a use with, and air for an empty hand.
package net.minecraft;

public final class class_1802 {
    public static final class_1802 AIR = new class_1802();
    public static final class_1802 field_8324 = new class_1802();
    public static final class_1802 STICK = new class_1802();
}
