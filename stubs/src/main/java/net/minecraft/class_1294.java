// Stand-in for Minecraft's entity.effect.StatusEffects: the effect is its own value here (Wither).
package net.minecraft;

public final class class_1294 {
    public static final class_1294 field_5920 = new class_1294();
}
