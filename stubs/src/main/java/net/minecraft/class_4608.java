// Stand-in for Minecraft's client.render.OverlayTexture.
package net.minecraft;

public final class class_4608 {
    public static final int field_21444 = 0;
}
