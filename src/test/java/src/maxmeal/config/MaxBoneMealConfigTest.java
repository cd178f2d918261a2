/*
 * Tests how the properties config loads: each test writes raw text, loads, then checks the record
 * and the text written back. Other test classes set up the same file through write, so every test
 * leaves it changed.
 */
package src.maxmeal.config;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;

public class MaxBoneMealConfigTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("max-bone-meal.properties");

    public static void write(String text) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, text);
    }

    private static MaxBoneMealConfig loadFrom(String text) throws Exception {
        write(text);
        return MaxBoneMealConfig.load();
    }

    @Test
    void clampsRadiusAndRewritesFile() throws Exception {
        // Radius 50 is expected to clamp to 32 and FALSE to read as false, with the file rewritten
        // in that form.
        assertEquals(new MaxBoneMealConfig(32, false), loadFrom("radius=50\nrandomFlowers=FALSE\n"));
        String saved = Files.readString(FILE);
        assertTrue(saved.contains("radius=32") && saved.contains("randomFlowers=false"), saved);
        assertEquals(0, loadFrom("radius=-4\n").radius());
    }

    @Test
    void badValuesFallBackToDefaults() throws Exception {
        // Neither a word for the radius nor no for the flag parses, so the defaults 3 and true are
        // expected.
        assertEquals(new MaxBoneMealConfig(3, true), loadFrom("radius=three\nrandomFlowers=no\n"));
        assertEquals(7, loadFrom("radius= 7 \n").radius());
    }

    @Test
    void missingFileIsMadeWithDefaults() throws Exception {
        Files.deleteIfExists(FILE);
        assertEquals(new MaxBoneMealConfig(3, true), MaxBoneMealConfig.load());
        String saved = Files.readString(FILE);
        assertTrue(saved.contains("radius=3") && saved.contains("randomFlowers=true"), saved);
    }

    @Test
    void unreadableFileIsKept() throws Exception {
        // A byte above 0x7F with nothing after it is not valid UTF-8, and load is expected to
        // leave such a file unchanged.
        byte[] latin1 = {'#', (byte) 0xE9};
        Files.createDirectories(FILE.getParent());
        Files.write(FILE, latin1);
        MaxBoneMealConfig.load();
        assertArrayEquals(latin1, Files.readAllBytes(FILE));
    }
}
