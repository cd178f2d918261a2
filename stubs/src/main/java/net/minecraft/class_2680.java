// Stand-in for the game's block state: its block and the rules for where it stands.
package net.minecraft;

import java.util.Set;

public final class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public boolean method_26164(Set<class_2248> tag) {
        return tag.contains(block);
    }

    /** A plant can stand only on a grass block or dirt; any other block stands anywhere. */
    public boolean method_26184(class_1937 world, class_2338 pos) {
        class_2248 below = world.method_8320(pos.method_10093(class_2350.DOWN)).method_26204();
        return !block.plant || below == class_2246.GRASS_BLOCK || below == class_2246.DIRT;
    }

    public boolean method_26206(class_1937 world, class_2338 pos, class_2350 face) {
        return block.solid;
    }
}
