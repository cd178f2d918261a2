// Stand-in for the game's player: what it holds and its abilities.
package net.minecraft;

public class class_1657 {
    private final class_1799[] hands = {new class_1799(class_1802.AIR, 0), new class_1799(class_1802.AIR, 0)};
    private final Abilities abilities = new Abilities();

    public class_1657(boolean creative) {
        abilities.field_7477 = creative;
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        hands[hand.ordinal()] = stack;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public Abilities method_31549() {
        return abilities;
    }

    /** Game events: nothing here listens for them. */
    public void method_32876(class_5712 event) {
    }

    /** field_7477: creative mode, where items are not used up. */
    public static final class Abilities {
        public boolean field_7477;
    }
}
