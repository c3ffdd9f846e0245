// Stand-in for Minecraft's client.render.block.entity.BlockEntityRendererFactory.
package net.minecraft;

public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5614.class_5615 context);

    /**
     * Empty here, unlike the game's context, which carries the render dispatchers and models that
     * a factory draws on.
     */
    final class class_5615 {
    }
}
