// Stand-in for Minecraft's block.BlockSoundGroup.
package net.minecraft;

public final class class_2498 {
    public static final class_2498 field_11535 = new class_2498();
}
