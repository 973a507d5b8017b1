// Stand-in for Minecraft 1.21.1's class_1937 (World): a flat world (stone, three layers of dirt, grass at y 63),
// its time, random and blocks. Sounds and particles are nobody's to hear or see.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1937 implements class_4538 {
    public final boolean field_9236 = false;
    public final class_5819 field_9229 = new class_5819();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_8109 damageSources = new class_8109();
    protected long time;

    public long method_8510() {
        return time;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        int y = pos.method_10264();
        return (y > 63 ? class_2246.field_10124 : y == 63 ? class_2246.field_10219 : y >= 60 ? class_2246.field_10566 : class_2246.field_10340).method_9564();
    }

    /**
     * Ignores the flags, sends no neighbour updates and always returns true.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * Ignores the heightmap type and scans down for the first non-air block, whereas Minecraft
     * reads the chunk's stored heightmap, where some types also skip leaves or non-solid blocks.
     */
    @Override
    public class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
        int y = 320;
        while (y > -64 && method_22347(new class_2338(pos.method_10263(), y - 1, pos.method_10260()))) {
            y--;
        }
        return new class_2338(pos.method_10263(), y, pos.method_10260());
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    public class_8109 method_48963() {
        return damageSources;
    }
}
