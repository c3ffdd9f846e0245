// Stand-in for Minecraft's client.render.LightmapTextureManager.
package net.minecraft;

public final class class_765 {
    public static final int field_32767 = 15728880;

    public static int method_23687(int block, int sky) {
        // The game packs block << 4 | sky << 20; this stub leaves block unshifted and shifts sky
        // by 16.
        return block | sky << 16;
    }
}
