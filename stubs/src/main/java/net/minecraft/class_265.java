// Stand-in for Minecraft's util.shape.VoxelShape, as a list of boxes.
package net.minecraft;

import java.util.List;

public final class class_265 {
    final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = boxes;
    }

    public class_265 method_1096(double x, double y, double z) {
        return new class_265(boxes.stream().map(box -> box.offset(x, y, z)).toList());
    }

    public boolean method_1110() {
        return boxes.isEmpty();
    }
}
