// Stand-in for the game's random source; seed it with setSeed for a fixed outcome.
package net.minecraft;

import java.util.Random;

public class class_5819 extends Random {
    public int method_43048(int bound) {
        return nextInt(bound);
    }
}
