/*
 * Turns one use of the item checked in onUseBlock into an area effect on the server: it tries
 * growth at each target in a square around the clicked block, then, if enabled, swaps newly
 * appeared plants for random flowers. A snapshot of blocks taken before growth is compared with
 * the world afterwards in randomizeNewFlowers; when that places nothing, flowers are scattered
 * onto air instead. FLOWERS is a lazily filled static cache shared by all calls.
 */
package src.maxmeal.feature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1752;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2356;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3965;
import net.minecraft.class_5712;
import net.minecraft.class_7923;

import src.maxmeal.MaxBoneMeal;

public final class AreaBoneMealHandler {
    private static final int FLOWER_SCAN_PADDING = 7;
    /**
     * Filled by ensureFlowersLoaded from the block registry and never cleared; class_2356 blocks
     * without the class_3481.field_15480 tag come first, then those with it.
     */
    private static final List<class_2248> FLOWERS = new ArrayList<>();

    private AreaBoneMealHandler() {
    }

    public static void register() {
        UseBlockCallback.EVENT.register(AreaBoneMealHandler::onUseBlock);
    }

    private static class_1269 onUseBlock(class_1657 player, class_1937 level, class_1268 hand, class_3965 hitResult) {
        class_1799 stack = player.method_5998(hand);
        if (!stack.method_31574(class_1802.field_8324)) {
            return class_1269.field_5811;
        }

        int radius = MaxBoneMeal.CONFIG.radius();
        boolean randomFlowers = MaxBoneMeal.CONFIG.randomFlowers();
        // Radius 0 with flowers off leaves no area and no flower pass, so the handler returns
        // field_5811 without touching the world.
        if (radius <= 0 && !randomFlowers) {
            return class_1269.field_5811;
        }

        // On the client it returns field_5812 with no changes; every world edit below runs on the
        // server side, where the casts to class_3218 follow.
        if (level.field_9236) {
            return class_1269.field_5812;
        }

        class_2338 clickedPos = hitResult.method_17777();
        // The snapshot must be taken before growth so randomizeNewFlowers can tell new blocks from
        // ones that were already there.
        Map<class_2338, class_2248> blocksBefore = randomFlowers ? snapshotBlocks(level, clickedPos, radius) : Map.of();
        boolean grewAny = applyBoneMealArea((class_3218) level, clickedPos, hitResult.method_17780(), radius);
        if (!grewAny) {
            return class_1269.field_5811;
        }

        if (randomFlowers) {
            randomizeNewFlowers((class_3218) level, clickedPos, radius, blocksBefore);
        }

        player.method_32876(class_5712.field_28146);
        // One item is removed per use however many blocks grew, unless the player's abilities have
        // field_7477 set.
        if (!player.method_31549().field_7477) {
            stack.method_7934(1);
        }

        return class_1269.field_5812;
    }

    private static boolean applyBoneMealArea(class_3218 level, class_2338 center, class_2350 clickedFace, int radius) {
        boolean grewAny = false;

        for (class_2338 pos : collectGrowthTargets(level, center, radius)) {
            if (tryGrow(level, pos, clickedFace)) {
                grewAny = true;
            }
        }

        return grewAny;
    }

    private static boolean tryGrow(class_3218 level, class_2338 pos, class_2350 clickedFace) {
        // A separate stack is passed so whatever the helpers do to their stack leaves the player's
        // stack alone; consumption happens once in onUseBlock.
        class_1799 testStack = new class_1799(class_1802.field_8324);

        // 1505 is the bone meal growth particles and sound event
        if (class_1752.method_7720(testStack, level, pos)) {
            level.method_20290(1505, pos, 15);
            return true;
        }

        // Second attempt: method_7719 is tried on the neighbouring position in the clicked
        // direction only if the target's clicked face passes method_26206.
        if (!level.method_8320(pos).method_26206(level, pos, clickedFace)) {
            return false;
        }

        class_2338 waterPlantPos = pos.method_10093(clickedFace);
        if (class_1752.method_7719(testStack, level, waterPlantPos, clickedFace)) {
            level.method_20290(1505, waterPlantPos, 15);
            return true;
        }

        return false;
    }

    /**
     * Returns the clicked position first, then every other position in a (2r+1) by (2r+1) square
     * covering the clicked layer and the one below; with radius 3 that is up to 98 positions.
     */
    private static List<class_2338> collectGrowthTargets(class_1937 level, class_2338 center, int radius) {
        List<class_2338> positions = new ArrayList<>();
        addGrowthTarget(level, positions, center);

        if (radius <= 0) {
            return positions;
        }

        for (class_2338 pos : class_2338.method_10097(
            center.method_10069(-radius, -1, -radius),
            center.method_10069(radius, 0, radius)
        )) {
            class_2338 immutable = pos.method_10062();
            if (!immutable.equals(center)) {
                addGrowthTarget(level, positions, immutable);
            }
        }

        return positions;
    }

    private static void addGrowthTarget(class_1937 level, List<class_2338> positions, class_2338 pos) {
        class_2248 block = level.method_8320(pos).method_26204();
        if (!shouldSkipAreaTarget(block)) {
            positions.add(pos.method_10062());
        }
    }

    /**
     * Excludes four block types from the targets, including the two that
     * isReplaceableVanillaGrowth accepts; the clicked position goes through the same test.
     */
    private static boolean shouldSkipAreaTarget(class_2248 block) {
        return block == class_2246.field_10479
            || block == class_2246.field_10112
            || block == class_2246.field_10214
            || block == class_2246.field_10313;
    }

    private static Map<class_2338, class_2248> snapshotBlocks(class_1937 level, class_2338 center, int radius) {
        // With radius 3 the box is 21 by 21 and six layers tall (2 below to 3 above), 2646
        // positions; randomizeNewFlowers scans the identical box, so every lookup finds a snapshot
        // entry.
        int flowerRadius = radius + FLOWER_SCAN_PADDING;
        Map<class_2338, class_2248> blocks = new HashMap<>();

        for (class_2338 pos : class_2338.method_10097(
            center.method_10069(-flowerRadius, -2, -flowerRadius),
            center.method_10069(flowerRadius, 3, flowerRadius)
        )) {
            blocks.put(pos.method_10062(), level.method_8320(pos).method_26204());
        }

        return blocks;
    }

    private static void randomizeNewFlowers(class_3218 level, class_2338 center, int radius, Map<class_2338, class_2248> blocksBefore) {
        ensureFlowersLoaded();
        if (FLOWERS.isEmpty()) {
            return;
        }

        int flowerRadius = radius + FLOWER_SCAN_PADDING;
        int placedFlowers = 0;

        for (class_2338 pos : class_2338.method_10097(
            center.method_10069(-flowerRadius, -2, -flowerRadius),
            center.method_10069(flowerRadius, 3, flowerRadius)
        )) {
            class_2248 block = level.method_8320(pos).method_26204();
            class_2338 immutable = pos.method_10062();
            class_2248 previousBlock = blocksBefore.get(immutable);

            // Any class_2356 block that differs from the snapshot gets a replacement attempt; the
            // other two growth blocks get one only on a 1-in-4 roll of method_43048(4).
            if (block instanceof class_2356) {
                if (previousBlock != block && replaceWithRandomFlower(level, immutable, block)) {
                    placedFlowers++;
                }
            } else if (isReplaceableVanillaGrowth(block) && previousBlock != block && level.field_9229.method_43048(4) == 0) {
                if (replaceWithRandomFlower(level, immutable, block)) {
                    placedFlowers++;
                }
            }
        }

        if (placedFlowers == 0) {
            placeBiomeIndependentFlowers(level, center, radius);
        }
    }

    private static boolean isReplaceableVanillaGrowth(class_2248 block) {
        return block == class_2246.field_10479
            || block == class_2246.field_10112;
    }

    /**
     * Two passes put untagged blocks before field_15480-tagged ones. The list is filled only while
     * empty, so if no class_2356 block exists, the registry is rescanned on every call.
     */
    private static void ensureFlowersLoaded() {
        if (!FLOWERS.isEmpty()) {
            return;
        }

        for (class_2248 block : class_7923.field_41175) {
            if (block instanceof class_2356
                && !block.method_9564().method_26164(class_3481.field_15480)) {
                FLOWERS.add(block);
            }
        }

        for (class_2248 block : class_7923.field_41175) {
            if (block instanceof class_2356
                && block.method_9564().method_26164(class_3481.field_15480)) {
                FLOWERS.add(block);
            }
        }
    }

    private static void placeBiomeIndependentFlowers(class_3218 level, class_2338 center, int radius) {
        // With radius 3 the diameter is 7, so it aims for max(1, 49/16) = 3 flowers within max(12,
        // 49) = 49 tries on air positions; with radius 0 it is 1 flower in 12 tries in the center
        // column, from the layer below to the layer above.
        int diameter = radius * 2 + 1;
        int targetFlowers = Math.max(1, (diameter * diameter) / 16);
        int attempts = Math.max(12, diameter * diameter);

        for (int attempt = 0; attempt < attempts && targetFlowers > 0; attempt++) {
            class_2338 pos = center.method_10069(
                level.field_9229.method_43048(diameter) - radius,
                level.field_9229.method_43048(3) - 1,
                level.field_9229.method_43048(diameter) - radius
            );

            if (level.method_8320(pos).method_26215() && replaceWithRandomFlower(level, pos, class_2246.field_10124)) {
                targetFlowers--;
            }
        }
    }

    private static boolean replaceWithRandomFlower(class_3218 level, class_2338 pos, class_2248 currentBlock) {
        // Makes up to 16 random picks. A pick equal to the current block is skipped unless the
        // list has one entry, and the first state that passes method_26184 at the position is set
        // with flags 3.
        for (int attempt = 0; attempt < 16; attempt++) {
            class_2248 randomFlower = FLOWERS.get(level.field_9229.method_43048(FLOWERS.size()));
            if (randomFlower == currentBlock && FLOWERS.size() > 1) {
                continue;
            }

            class_2680 randomState = randomFlower.method_9564();
            if (randomState.method_26184(level, pos)) {
                level.method_8652(pos, randomState, 3);
                return true;
            }
        }

        return false;
    }
}
