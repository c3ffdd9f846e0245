// Stand-in for Minecraft's entity.EquipmentSlot, named class_1304 at run time.
package net.minecraft;

public enum class_1304 {
    MAINHAND, OFFHAND
}
