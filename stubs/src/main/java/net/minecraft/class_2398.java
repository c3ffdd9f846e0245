// Stand-in for Minecraft's particle.ParticleTypes (the smoke the wither rose hedge gives off).
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11251 = new class_2394() {
    };
}
