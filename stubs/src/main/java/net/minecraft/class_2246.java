// Stand-in for the game's blocks: the few that growth by bone meal touches.
package net.minecraft;

/**
 * Thirteen blocks of one state each; the game has hundreds, and its water and tall grass have
 * several states.
 */
public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", false, false);
    public static final class_2248 GRASS_BLOCK = new class_2248("grass_block", true, false);
    public static final class_2248 DIRT = new class_2248("dirt", true, false);
    public static final class_2248 WATER = new class_2248("water", false, false);
    public static final class_2248 SEAGRASS = new class_2248("seagrass", false, false);
    public static final class_2248 field_10479 = new class_2248("short_grass", false, true);
    public static final class_2248 field_10112 = new class_2248("fern", false, true);
    public static final class_2248 field_10214 = new class_2248("tall_grass", false, true);
    public static final class_2248 field_10313 = new class_2248("large_fern", false, true);
    public static final class_2248 DANDELION = new class_2356("dandelion");
    public static final class_2248 POPPY = new class_2356("poppy");
    public static final class_2248 BLUE_ORCHID = new class_2356("blue_orchid");
    public static final class_2248 ALLIUM = new class_2356("allium");
}
