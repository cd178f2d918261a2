// Stand-in for the game's hand.
package net.minecraft;

public enum class_1268 {
    MAIN_HAND,
    OFF_HAND
}
