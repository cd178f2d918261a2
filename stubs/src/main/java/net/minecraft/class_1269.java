// Stand-in for the game's use result: pass lets the next handler try, handled stops there.
package net.minecraft;

public enum class_1269 {
    field_5811,
    field_5812;

    @Override
    public String toString() {
        return this == field_5811 ? "pass" : "handled";
    }
}
