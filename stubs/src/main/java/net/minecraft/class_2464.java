// Stand-in for Minecraft's block.BlockRenderType (model).
package net.minecraft;

public enum class_2464 {
    field_11458
}
