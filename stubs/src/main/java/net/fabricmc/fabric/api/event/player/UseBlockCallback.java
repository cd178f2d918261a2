// Stand-in for Fabric API's UseBlockCallback: the event fired when a player uses an item on a block.
package net.fabricmc.fabric.api.event.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3965;

public interface UseBlockCallback {
    Event EVENT = new Event();

    class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult);

    final class Event {
        private final List<UseBlockCallback> listeners = new ArrayList<>();

        public void register(UseBlockCallback listener) {
            listeners.add(listener);
        }

        /** Asks each listener in turn; the first answer other than pass wins, else pass. */
        public UseBlockCallback invoker() {
            return (player, world, hand, hitResult) -> {
                for (UseBlockCallback listener : listeners) {
                    class_1269 result = listener.interact(player, world, hand, hitResult);
                    if (result != class_1269.field_5811) {
                        return result;
                    }
                }
                return class_1269.field_5811;
            };
        }
    }
}
