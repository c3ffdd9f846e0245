// Stand-in for Minecraft's client.color.world.BiomeColors.
package net.minecraft;

public final class class_1163 {
    /** Biomes are not simulated: every position has the same foliage colour. */
    public static int method_4966(class_1920 world, class_2338 pos) {
        return 0x59AE30;
    }
}
