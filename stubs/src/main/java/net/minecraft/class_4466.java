// Stand-in for Minecraft's entity.passive.BeeEntity; it declares isFlowers for BeeEntityMixin.
package net.minecraft;

public class class_4466 extends class_1309 {
    public class_4466(class_1937 world) {
        super(world);
    }

    /** The stand-in game has no flower tag, so no block is a flower of its own. */
    public boolean method_23992(class_2338 pos) {
        return false;
    }
}
