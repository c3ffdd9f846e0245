// Stand-in for Minecraft's entity.Entity (with EntityLike's bounding box).
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    public class_238 box;
    public boolean sneaking;
    public boolean sprinting;
    public class_4050 pose = class_4050.field_18076;
    /** The multiplier slowMovement was last given. */
    public class_243 movementMultiplier;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_238 method_5829() {
        return box;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_18276() {
        return pose == class_4050.field_18081;
    }

    public void method_18380(class_4050 pose) {
        this.pose = pose;
    }

    public void method_5844(class_2680 state, class_243 multiplier) {
        this.movementMultiplier = multiplier;
    }

    /**
     * Does nothing here, while Minecraft's tick runs the entity's base tick.
     */
    public void method_5773() {
    }

    public boolean method_7325() {
        return false;
    }
}
