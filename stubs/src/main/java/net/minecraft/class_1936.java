// Stand-in for Minecraft's world.WorldAccess; World holds its members here.
package net.minecraft;

public interface class_1936 extends class_4538 {
}
