// Stand-in for Minecraft's block.Blocks: air and the blocks the mod names.
package net.minecraft;

public final class class_2246 {
    /** What a hedge with nothing to stand on becomes. */
    public static final class_2248 field_10124 = block();
    /** The two blocks a hedge may stand on. */
    public static final class_2248 field_10460 = block();
    public static final class_2248 field_10362 = block();
    /** The block whose settings hedges copy. */
    public static final class_2248 field_28678 = block();

    private static class_2248 block() {
        return new class_2248(new class_4970.class_2251());
    }
}
