/*
 * Runs the common entrypoint on a config file written first, then checks the settings left in the
 * static MaxBoneMeal.CONFIG and that one bone meal click grows the whole configured square. It
 * also checks fabric.mod.json and the id namespace, and borrows helpers from the config and
 * handler tests, sharing their config file and static event.
 */
package src.maxmeal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

import src.maxmeal.client.MaxBoneMealClient;
import src.maxmeal.config.MaxBoneMealConfig;
import src.maxmeal.config.MaxBoneMealConfigTest;
import src.maxmeal.feature.AreaBoneMealHandlerTest;

class MaxBoneMealTest {
    @Test
    void startLoadsSettingsAndRegistersHandler() throws Exception {
        MaxBoneMealConfigTest.write("radius=1\nrandomFlowers=false\n");

        new MaxBoneMeal().onInitialize();

        assertEquals(new MaxBoneMealConfig(1, false), MaxBoneMeal.CONFIG);
        class_3218 world = AreaBoneMealHandlerTest.floor(class_2246.GRASS_BLOCK);
        assertEquals(class_1269.field_5812, AreaBoneMealHandlerTest.use(world, new class_1657(false), class_1802.field_8324));
        // Radius 1 covers the 3x3 square around the centre, so all nine grass blocks are expected
        // to grow one plant above.
        assertEquals(9, AreaBoneMealHandlerTest.grownAbove(world).size());
    }

    @Test
    void modJsonNamesBothEntrypoints() throws Exception {
        String json = new String(MaxBoneMeal.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        assertTrue(json.contains("\"main\": [\"" + MaxBoneMeal.class.getName() + "\"]"));
        assertTrue(json.contains("\"client\": [\"" + MaxBoneMealClient.class.getName() + "\"]"));
        // Called only to show that the client entrypoint runs without throwing.
        new MaxBoneMealClient().onInitializeClient();
    }

    @Test
    void idIsInModNamespace() {
        assertEquals("max-bone-meal:x", MaxBoneMeal.id("x").toString());
    }
}
