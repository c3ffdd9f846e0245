// Stand-in for Minecraft's util.math.random.Random, over java.util.Random.
package net.minecraft;

public interface class_5819 {
    boolean method_43056();

    double method_43058();

    static class_5819 method_43049(long seed) {
        java.util.Random random = new java.util.Random(seed);
        return new class_5819() {
            @Override
            public boolean method_43056() {
                return random.nextBoolean();
            }

            @Override
            public double method_43058() {
                return random.nextDouble();
            }
        };
    }
}
