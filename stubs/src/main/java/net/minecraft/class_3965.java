// Stand-in for the game's block hit: the clicked position (method_17777) and face (method_17780).
package net.minecraft;

public record class_3965(class_2338 method_17777, class_2350 method_17780) {
}
