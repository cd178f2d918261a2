// Stand-in for the game's item stack: an item and a count.
package net.minecraft;

public final class class_1799 {
    private final class_1802 item;
    private int count;

    public class_1799(class_1802 item) {
        this(item, 1);
    }

    public class_1799(class_1802 item, int count) {
        this.item = item;
        this.count = count;
    }

    public int count() {
        return count;
    }

    /** An empty stack is of no item. */
    public boolean method_31574(class_1802 item) {
        return count > 0 && this.item == item;
    }

    public void method_7934(int amount) {
        count = Math.max(0, count - amount);
    }
}
