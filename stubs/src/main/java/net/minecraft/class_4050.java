// Stand-in for Minecraft's entity.EntityPose (standing, crouching).
package net.minecraft;

public enum class_4050 {
    field_18076, field_18081
}
