// Stand-in for Minecraft's client.MinecraftClient; its constructor is MinecraftClientMixin's target.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    private final class_324 blockColors = new class_324();
    public final class_325 itemColors = new class_325();
    private final class_776 blockRenderManager = new class_776();

    /**
     * Only records the instance here; Minecraft's constructor also starts the whole client.
     */
    public class_310(class_542 args) {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_324 method_1505() {
        return blockColors;
    }

    public class_776 method_1541() {
        return blockRenderManager;
    }
}
