// Stand-in for Minecraft's block.ShapeContext.
package net.minecraft;

public interface class_3726 {
    /** absent: a context with no entity. */
    static class_3726 method_16194() {
        return new class_3727(null);
    }
}
