// Stand-in for the game's game event, which a player emits when an item use is done.
package net.minecraft;

public final class class_5712 {
    public static final class_5712 field_28146 = new class_5712();
}
