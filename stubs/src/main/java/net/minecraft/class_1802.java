// Stand-in for Minecraft's item.Items: the 14 flowers, flowering azalea and flower pot as block items, and shears.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8491 = blockItem();
    public static final class_1792 field_8880 = blockItem();
    public static final class_1792 field_17499 = blockItem();
    public static final class_1792 field_17500 = blockItem();
    public static final class_1792 field_17501 = blockItem();
    public static final class_1792 field_17502 = blockItem();
    public static final class_1792 field_17509 = blockItem();
    public static final class_1792 field_17510 = blockItem();
    public static final class_1792 field_17511 = blockItem();
    public static final class_1792 field_17512 = blockItem();
    public static final class_1792 field_17513 = blockItem();
    public static final class_1792 field_17514 = blockItem();
    public static final class_1792 field_17515 = blockItem();
    public static final class_1792 field_42695 = blockItem();
    public static final class_1792 field_28651 = blockItem();
    public static final class_1792 field_8074 = blockItem();
    public static final class_1792 field_8868 = new class_1792(new class_1792.class_1793());

    /**
     * Each item gets a new block of its own rather than the matching Minecraft block, and nothing
     * is registered.
     */
    private static class_1792 blockItem() {
        return new class_1747(new class_2248(new class_4970.class_2251()), new class_1792.class_1793());
    }
}
