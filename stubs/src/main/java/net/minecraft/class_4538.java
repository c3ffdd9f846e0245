// Stand-in for Minecraft's world.WorldView.
package net.minecraft;

public interface class_4538 extends class_1920 {
    boolean method_8608();
}
