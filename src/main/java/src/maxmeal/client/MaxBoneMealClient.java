/*
 * Client-side entry point whose initializer is empty, so the client adds no setup of its own.
 */
package src.maxmeal.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MaxBoneMealClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
