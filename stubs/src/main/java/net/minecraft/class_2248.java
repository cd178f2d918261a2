// Stand-in for the game's block: one state each, and listed in the block registry when made.
package net.minecraft;

public class class_2248 {
    final String name;
    /** Has full solid faces. */
    final boolean solid;
    /** Needs a grass block or dirt below to stand. */
    final boolean plant;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String name, boolean solid, boolean plant) {
        this.name = name;
        this.solid = solid;
        this.plant = plant;
        class_7923.field_41175.add(this);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public String toString() {
        return name;
    }
}
