// Replacement for Architectury API's InteractionEvent: INTERACT_ENTITY, fired when a player right-clicks an entity.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;

public interface InteractionEvent {
    Event<InteractEntity> INTERACT_ENTITY = new Event<>(listeners -> (player, entity, hand) ->
            Event.firstInterrupting(listeners, listener -> listener.interact(player, entity, hand)));

    interface InteractEntity {
        EventResult interact(class_1657 player, class_1297 entity, class_1268 hand);
    }
}
