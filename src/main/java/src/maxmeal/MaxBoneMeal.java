/*
 * Mod entry point that loads the config, registers the block-use handler and logs the loaded
 * radius and flower setting; id puts a path under the MOD_ID namespace.
 */
package src.maxmeal;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import src.maxmeal.config.MaxBoneMealConfig;
import src.maxmeal.feature.AreaBoneMealHandler;

public class MaxBoneMeal implements ModInitializer {
    public static final String MOD_ID = "max-bone-meal";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Assigned in onInitialize before the handler is registered; AreaBoneMealHandler reads it on
     * every block use.
     */
    public static MaxBoneMealConfig CONFIG;

    @Override
    public void onInitialize() {
        CONFIG = MaxBoneMealConfig.load();
        AreaBoneMealHandler.register();

        LOGGER.info("Max Bone Meal loaded. Radius: {}, random flowers: {}", CONFIG.radius(), CONFIG.randomFlowers());
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
