// Stand-in for Minecraft's world.BlockRenderView.
package net.minecraft;

public interface class_1920 extends class_1922 {
    /** Light is not simulated: every position is fully lit. */
    default int method_8314(class_1944 type, class_2338 pos) {
        return 15;
    }
}
