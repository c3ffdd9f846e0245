// Stand-in for Minecraft's util.shape.VoxelShapes.
package net.minecraft;

import java.util.List;

public final class class_259 {
    public static class_265 method_1073() {
        return new class_265(List.of());
    }

    public static class_265 method_1078(class_238 box) {
        return new class_265(List.of(box));
    }

    /** With AND, the only function there is here, two shapes match where they overlap. */
    public static boolean method_1074(class_265 first, class_265 second, class_247 function) {
        return first.boxes.stream().anyMatch(box -> second.boxes.stream().anyMatch(box::intersects));
    }
}
