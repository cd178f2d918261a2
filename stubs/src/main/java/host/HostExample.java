// Stand-in for the host, the loader and the game together: the loader starts the entrypoints that
// fabric.mod.json names, then a survival player uses bone meal on the middle of a grass floor.
package host;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3965;

public final class HostExample {
    /** The floor is 11x11, wider than the default 7x7 area. */
    private static final int HALF_WIDTH = 5;
    private static final Map<Character, class_2248> LEGEND = new TreeMap<>();

    public static void main(String[] args) throws Exception {
        String json = new String(HostExample.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Fabric Loader reads fabric.mod.json as JSON and runs client entrypoints only on the
        // client. This stub instead finds the lists with a regular expression and always runs
        // both, main first.
        for (String kind : new String[] {"main", "client"}) {
            Matcher list = Pattern.compile("\"" + kind + "\"\\s*:\\s*\\[([^]]*)]").matcher(json);
            Matcher name = Pattern.compile("\"([^\"]+)\"").matcher(list.find() ? list.group(1) : "");
            while (name.find()) {
                Object entrypoint = Class.forName(name.group(1)).getDeclaredConstructor().newInstance();
                if (entrypoint instanceof ModInitializer common) {
                    common.onInitialize();
                } else {
                    ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }

        class_3218 world = new class_3218();
        class_2338 centre = new class_2338(0, 0, 0);
        for (class_2338 pos : class_2338.method_10097(new class_2338(-HALF_WIDTH, -1, -HALF_WIDTH), new class_2338(HALF_WIDTH, 0, HALF_WIDTH))) {
            world.method_8652(pos, (pos.y() == 0 ? class_2246.GRASS_BLOCK : class_2246.DIRT).method_9564(), 3);
        }
        class_1657 player = new class_1657(false);
        class_1799 boneMeal = new class_1799(class_1802.field_8324, 64);
        player.setStackInHand(class_1268.MAIN_HAND, boneMeal);

        String before = grid(world, centre);
        System.out.println("Answer: " + UseBlockCallback.EVENT.invoker()
            .interact(player, world, class_1268.MAIN_HAND, new class_3965(centre, class_2350.UP))
            + "\nBone meal left: " + boneMeal.count() + " of 64\nLayer above the floor before:\n" + before
            + "After:\n" + grid(world, centre) + "Legend: " + LEGEND);
    }

    /** The layer above the floor, one letter a block: '.' for air, else its first letter. */
    private static String grid(class_3218 world, class_2338 centre) {
        StringBuilder rows = new StringBuilder();
        for (int dz = -HALF_WIDTH; dz <= HALF_WIDTH; dz++) {
            for (int dx = -HALF_WIDTH; dx <= HALF_WIDTH; dx++) {
                class_2248 block = world.method_8320(centre.method_10069(dx, 1, dz)).method_26204();
                char letter = block == class_2246.field_10124 ? '.' : block.toString().charAt(0);
                LEGEND.put(letter, block);
                rows.append(letter).append(dx == HALF_WIDTH ? "\n" : "");
            }
        }
        return rows.toString();
    }
}
