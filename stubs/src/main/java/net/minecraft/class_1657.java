// Stand-in for Minecraft's entity.player.PlayerEntity; it declares tick and canChangeIntoPose for PlayerEntityMixin.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    public boolean spectator;

    public class_1657(class_1937 world) {
        super(world);
    }

    public class_1656 method_31549() {
        return abilities;
    }

    @Override
    public boolean method_7325() {
        return spectator;
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    /** Every pose fits: the stand-in has no pose dimensions. */
    public boolean method_52558(class_4050 pose) {
        return true;
    }
}
