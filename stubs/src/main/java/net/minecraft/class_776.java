// Stand-in for Minecraft's client.render.block.BlockRenderManager; renderDamage is BlockRenderManagerMixin's target.
package net.minecraft;

public class class_776 {
    private final class_1087 model = new class_1087() {
    };
    /** The model renderer in use; a test may hand in its own. */
    public class_778 modelRenderer = new class_778();

    public class_1087 method_3349(class_2680 state) {
        return model;
    }

    public class_778 method_3350() {
        return modelRenderer;
    }

    /** The game's own breaking overlay is drawn by a renderer the stand-in does not have. */
    public void method_23071(class_2680 state, class_2338 pos, class_1920 world, class_4587 matrices, class_4588 vertexConsumer) {
    }
}
