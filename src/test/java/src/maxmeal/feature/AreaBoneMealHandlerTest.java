/*
 * Exercises the area bone meal handler through the use-block event on stub worlds. floor lays a
 * 7x7 grass-over-dirt square around the origin, use puts 64 of an item in the main hand and clicks
 * the top of the centre block, and grownAbove lists what stands in the layer above. click sets the
 * static MaxBoneMeal.CONFIG first, so each test picks its own radius and flower setting.
 */
package src.maxmeal.feature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2356;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import src.maxmeal.MaxBoneMeal;
import src.maxmeal.config.MaxBoneMealConfig;

public class AreaBoneMealHandlerTest {
    private static final class_2338 CENTRE = new class_2338(0, 0, 0);

    @BeforeAll
    static void register() {
        // Registered once for the class; the event's listener list is static, so the handler stays
        // for every later test in the run.
        AreaBoneMealHandler.register();
    }

    /** A 7x7 floor of top blocks at y=0 over dirt, around the centre. */
    public static class_3218 floor(class_2248 top) {
        class_3218 world = new class_3218();
        // Both corners are included, so x and z run from -3 to 3 and y from -1 to 0. That gives 98
        // positions, with the top 49 forming the floor.
        for (class_2338 pos : class_2338.method_10097(new class_2338(-3, -1, -3), new class_2338(3, 0, 3))) {
            world.method_8652(pos, (pos.y() == 0 ? top : class_2246.DIRT).method_9564(), 3);
        }
        return world;
    }

    /** The blocks of the layer above the 7x7 floor that are not air. */
    public static List<class_2248> grownAbove(class_1937 world) {
        List<class_2248> grown = new ArrayList<>();
        // Only y=1, the 49 cells over the floor, in x then z order; air is left out.
        for (class_2338 pos : class_2338.method_10097(new class_2338(-3, 1, -3), new class_2338(3, 1, 3))) {
            if (!world.method_8320(pos).method_26215()) {
                grown.add(world.method_8320(pos).method_26204());
            }
        }
        return grown;
    }

    public static class_1269 use(class_1937 world, class_1657 player, class_1802 item) {
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(item, 64));
        // The first listener to answer other than pass decides the result; with none, the result
        // is pass.
        return UseBlockCallback.EVENT.invoker()
            .interact(player, world, class_1268.MAIN_HAND, new class_3965(CENTRE, class_2350.UP));
    }

    private static class_1269 click(class_1937 world, class_1657 player, class_1802 item, int radius, boolean flowers) {
        // CONFIG is static shared state, so it is set before every click.
        MaxBoneMeal.CONFIG = new MaxBoneMealConfig(radius, flowers);
        return use(world, player, item);
    }

    private static void set(class_1937 world, int x, int y, int z, class_2248 block) {
        world.method_8652(new class_2338(x, y, z), block.method_9564(), 3);
    }

    private static class_2248 block(class_1937 world, int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z)).method_26204();
    }

    @Test
    void growsSquareOnTwoLayersForOneBoneMealAndNoneInCreative() {
        // Within radius 1, short grass replaces the floor at x=-1, z=-1. At x=1, z=1 the floor is
        // removed and grass is put one lower, and at x=1, z=-1 there is dirt with water on it.
        class_3218 world = floor(class_2246.GRASS_BLOCK);
        set(world, -1, 0, -1, class_2246.field_10479);
        set(world, 1, 0, 1, class_2246.field_10124);
        set(world, 1, -1, 1, class_2246.GRASS_BLOCK);
        set(world, 1, 0, -1, class_2246.DIRT);
        set(world, 1, 1, -1, class_2246.WATER);
        class_1657 player = new class_1657(false);

        assertEquals(class_1269.field_5812, click(world, player, class_1802.field_8324, 1, false));

        // One bone meal is spent for the whole square, not one per block.
        assertEquals(63, player.method_5998(class_1268.MAIN_HAND).count());
        // Six grass floor blocks grow a plant and the water becomes seagrass; the floor-level
        // short grass adds nothing above.
        assertEquals(7, grownAbove(world).size());
        assertEquals(class_2246.field_10479, block(world, -1, 0, -1));
        assertEquals(class_2246.SEAGRASS, block(world, 1, 1, -1));
        // The grass one layer down grows into the air at floor level, the second layer.
        assertFalse(world.method_8320(new class_2338(1, 0, 1)).method_26215());

        class_1657 creative = new class_1657(true);
        click(floor(class_2246.GRASS_BLOCK), creative, class_1802.field_8324, 1, false);
        assertEquals(64, creative.method_5998(class_1268.MAIN_HAND).count());
    }

    @Test
    void passesAndChangesNothing() {
        class_3218 world = floor(class_2246.GRASS_BLOCK);
        assertEquals(class_1269.field_5811, click(world, new class_1657(false), class_1802.STICK, 3, true));
        // Radius 0 is expected to pass without growing anything.
        assertEquals(class_1269.field_5811, click(world, new class_1657(false), class_1802.field_8324, 0, false));
        class_1937 client = new class_1937(true);
        set(client, 0, 0, 0, class_2246.GRASS_BLOCK);
        // On a client world the handler answers handled but grows nothing.
        assertEquals(class_1269.field_5812, click(client, new class_1657(false), class_1802.field_8324, 3, true));
        assertEquals(List.of(), grownAbove(world));
        assertEquals(List.of(), grownAbove(client));

        class_1657 player = new class_1657(false);
        // A dirt floor has nothing to grow, so the result is pass and no bone meal is spent.
        assertEquals(class_1269.field_5811, click(floor(class_2246.DIRT), player, class_1802.field_8324, 3, false));
        assertEquals(64, player.method_5998(class_1268.MAIN_HAND).count());
    }

    /** Seed 0 grows one dandelion, always swapped, and swaps one short grass by the one in four. */
    @Test
    void swapsNewGrowthForRegistryFlowers() {
        class_3218 world = floor(class_2246.GRASS_BLOCK);
        // Seeding the world's random source fixes every draw, including the stub's one in eight
        // for a dandelion.
        world.field_9229.setSeed(0);
        click(world, new class_1657(false), class_1802.field_8324, 1, true);
        List<class_2248> grown = grownAbove(world);
        assertFalse(grown.contains(class_2246.DANDELION));
        // class_2356 counts any flower, so exactly two are expected.
        assertEquals(2, grown.stream().filter(block -> block instanceof class_2356).count());
    }

    /** Seed 2 grows short grass at the centre and does not swap it. */
    @Test
    void scattersFlowersWhenNothingWasSwapped() {
        class_3218 world = floor(class_2246.DIRT);
        set(world, 0, 0, 0, class_2246.GRASS_BLOCK);
        world.field_9229.setSeed(2);
        click(world, new class_1657(false), class_1802.field_8324, 1, true);
        assertEquals(class_2246.field_10479, block(world, 0, 1, 0));
        // Only the centre is a grass block, so the second block expected above stands over dirt,
        // where the stub lets a plant stand.
        assertEquals(2, grownAbove(world).size());
    }
}
