// Stand-in for Minecraft's world.Difficulty (peaceful and one other).
package net.minecraft;

public enum class_1267 {
    field_5801, field_5802
}
