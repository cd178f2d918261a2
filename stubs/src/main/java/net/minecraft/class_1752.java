// Stand-in for the game's bone meal rules; each spends one from the given stack when it works.
package net.minecraft;

public final class class_1752 {
    /**
     * A grass block with air above puts short grass there (one time in eight a dandelion), short
     * grass becomes tall grass and fern becomes large fern; nothing else grows.
     */
    public static boolean method_7720(class_1799 stack, class_1937 world, class_2338 pos) {
        class_2248 block = world.method_8320(pos).method_26204();
        class_2338 above = pos.method_10093(class_2350.UP);
        class_2248 grown;
        if (block == class_2246.GRASS_BLOCK && world.method_8320(above).method_26215()) {
            pos = above;
            grown = world.field_9229.method_43048(8) == 0 ? class_2246.DANDELION : class_2246.field_10479;
        } else if (block == class_2246.field_10479) {
            grown = class_2246.field_10214;
        } else if (block == class_2246.field_10112) {
            grown = class_2246.field_10313;
        } else {
            return false;
        }
        world.method_8652(pos, grown.method_9564(), 3);
        stack.method_7934(1);
        return true;
    }

    /** Water at pos becomes seagrass. */
    public static boolean method_7719(class_1799 stack, class_1937 world, class_2338 pos, class_2350 face) {
        if (world.method_8320(pos).method_26204() != class_2246.WATER) {
            return false;
        }
        world.method_8652(pos, class_2246.SEAGRASS.method_9564(), 3);
        stack.method_7934(1);
        return true;
    }
}
