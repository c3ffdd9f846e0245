// Stand-in for Minecraft's client.render.RenderLayers: the render layer of each block.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_4696 {
    public static final Map<class_2248, class_1921> field_21469 = new HashMap<>();
}
