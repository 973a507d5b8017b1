// Stand-in for Minecraft 1.21.1's class_1297 (Entity): world, id, position (facing south), sneaking and random.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private final class_5819 random = new class_5819();
    private final double x;
    private final double y;
    private final double z;
    private boolean sneaking;

    protected class_1297(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_243 method_5720() {
        return new class_243(0.0, 0.0, 1.0);
    }

    /**
     * Fixed at a standing player's 1.62, whereas Minecraft's value depends on the entity type.
     */
    public float method_5751() {
        return 1.62F;
    }

    public class_5819 method_59922() {
        return random;
    }

    public class_8109 method_48923() {
        return world.method_48963();
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }
}
