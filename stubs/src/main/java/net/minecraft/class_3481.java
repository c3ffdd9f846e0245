// Stand-in for Minecraft's registry.tag.BlockTags: the tag of dirt-like blocks a hedge stands on.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_29822 = new class_6862<>();
}
