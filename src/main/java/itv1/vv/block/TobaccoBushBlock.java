/*
 * A block whose placement check passes only when the block directly beneath the given position is
 * one of three ground blocks; any other block below refuses it.
 */
package itv1.vv.block;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

/** The tobacco bush: a plant that stands only on grass, dirt or farmland. */
public class TobaccoBushBlock extends class_2248 {

    public TobaccoBushBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Only the block under pos is tested, so the bush's own position and its sides play no
        // part.
        class_2680 ground = world.method_8320(pos.method_10074());
        return ground.method_27852(class_2246.field_10219)
                || ground.method_27852(class_2246.field_10566)
                || ground.method_27852(class_2246.field_10362);
    }
}
