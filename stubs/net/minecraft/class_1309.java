// Stand-in for Minecraft 1.21.1's class_1309 (LivingEntity): health, status effects that run out, and item use
// ticking to finishUsing as the game does it. Death runs Architectury's LIVING_DEATH (its mixin's part), then the
// entity is back at full health with no effects, as a respawned player is.
package net.minecraft;

import dev.architectury.event.events.common.EntityEvent;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> field_6280 = new LinkedHashMap<>();
    protected class_1799 field_6277 = class_1799.field_8037;
    protected int field_6222;
    private class_1268 activeHand = class_1268.field_5808;
    private float health = 20.0F;

    protected class_1309(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public abstract class_1799 method_5998(class_1268 hand);

    public abstract void method_6122(class_1268 hand, class_1799 stack);

    public float method_6032() {
        return health;
    }

    /**
     * Keeps the stronger effect, or the longer one at equal strength, and drops the other.
     * Minecraft also refuses effects the entity cannot have, and it keeps a weaker but longer
     * effect hidden to resume later.
     */
    public boolean method_6092(class_1293 effect) {
        class_1293 old = field_6280.get(effect.method_5579());
        if (old != null && (old.method_5578() > effect.method_5578()
                || old.method_5578() == effect.method_5578() && old.method_5584() >= effect.method_5584())) {
            return false;
        }
        field_6280.put(effect.method_5579(), effect);
        return true;
    }

    public Collection<class_1293> method_6026() {
        return field_6280.values();
    }

    public boolean method_6115() {
        return !field_6277.method_7960();
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && !method_6115()) {
            field_6277 = stack;
            field_6222 = stack.method_7909().method_7881(stack, this);
            activeHand = hand;
        }
    }

    public void method_6021() {
        field_6277 = class_1799.field_8037;
        field_6222 = 0;
    }

    /**
     * Takes off the full amount with no armour, resistance or invulnerability ticks, unlike
     * Minecraft, and returns true every time.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        health -= amount;
        if (health <= 0.0F) {
            method_6078(source);
        }
        return true;
    }

    public void method_6078(class_1282 source) {
        EntityEvent.LIVING_DEATH.invoker().die(this, source);
        field_6280.clear();
        method_6021();
        health = 20.0F;
    }

    public void method_5773() {
        field_6280.values().removeIf(effect -> !effect.method_5585(this, () -> {
        }));
        if (method_6115()) {
            class_1799 stack = method_5998(activeHand);
            if (stack.method_7909() != field_6277.method_7909()) {
                method_6021();
                return;
            }
            field_6277 = stack;
            stack.method_7909().method_7852(method_37908(), this, stack, field_6222);
            if (--field_6222 == 0) {
                class_1799 result = stack.method_7909().method_7861(stack, method_37908(), this);
                if (result != stack) {
                    method_6122(activeHand, result);
                }
                method_6021();
            }
        }
    }
}
