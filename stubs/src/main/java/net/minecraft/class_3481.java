// Stand-in for the game's block tags: one tag, holding some of the flowers.
package net.minecraft;

import java.util.Set;

public final class class_3481 {
    public static final Set<class_2248> field_15480 = Set.of(class_2246.DANDELION, class_2246.POPPY);
}
