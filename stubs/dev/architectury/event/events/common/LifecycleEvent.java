// Replacement for Architectury API's LifecycleEvent: SETUP, fired by the host once every mod is initialized.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

public interface LifecycleEvent {
    Event<Runnable> SETUP = new Event<>(listeners -> () -> listeners.forEach(Runnable::run));
}
