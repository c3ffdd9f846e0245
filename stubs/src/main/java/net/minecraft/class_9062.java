// Stand-in for Minecraft's util.ItemActionResult (success, pass to the block's default use).
package net.minecraft;

public enum class_9062 {
    field_47728, field_47731
}
