// Stand-in for Minecraft's util.function.BooleanBiFunction (AND, the one the mod passes).
package net.minecraft;

public enum class_247 {
    field_16896
}
