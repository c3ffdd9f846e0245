// Stand-in for Minecraft's util.hit.BlockHitResult.
package net.minecraft;

public class class_3965 {
}
