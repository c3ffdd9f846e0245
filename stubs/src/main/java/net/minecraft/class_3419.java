// Stand-in for Minecraft's sound.SoundCategory (blocks).
package net.minecraft;

public enum class_3419 {
    field_15245
}
