// Stand-in for Minecraft's client.render.block.entity.BlockEntityRendererFactories: a renderer factory per type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> field_27752 = new HashMap<>();

    private static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        field_27752.put(type, factory);
    }

    /** reload: makes each registered type's renderer. */
    public static Map<class_2591<?>, class_827<?>> method_32146(class_5614.class_5615 context) {
        // Unlike the game's immutable map, this one is mutable, and a failing create is not
        // rewrapped.
        Map<class_2591<?>, class_827<?>> renderers = new HashMap<>();
        for (Map.Entry<class_2591<?>, class_5614<?>> entry : field_27752.entrySet()) {
            renderers.put(entry.getKey(), entry.getValue().create(context));
        }
        return renderers;
    }
}
