// Stand-in for the game's registries: only the block registry, in the order blocks were made.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_7923 {
    public static final List<class_2248> field_41175 = new ArrayList<>();
}
