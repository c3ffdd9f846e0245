// Stand-in for Minecraft's block.BlockState: one default state per block, handing on to its block.
package net.minecraft;

public final class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return tag.values.contains(block);
    }

    public boolean method_26184(class_4538 world, class_2338 pos) {
        return block.method_9558(this, world, pos);
    }

    public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) {
        return block.method_9530(this, world, pos, context);
    }

    /** getRenderingSeed: fixed for a position. */
    public long method_26190(class_2338 pos) {
        return pos.hashCode();
    }

    public boolean method_26215() {
        return block == class_2246.field_10124;
    }
}
