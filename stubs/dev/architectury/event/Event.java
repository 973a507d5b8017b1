// Replacement for Architectury API's Event: listeners in the order they registered, and an invoker that calls them.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /** The invoker is made once from the live list of listeners. */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listeners);
    }

    public T invoker() {
        return invoker;
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    /** The first result that interrupts, else pass: how Architectury's result events run their listeners. */
    public static <T> EventResult firstInterrupting(List<T> listeners, Function<T, EventResult> call) {
        for (T listener : listeners) {
            EventResult result = call.apply(listener);
            if (result.interruptsFurtherEvaluation()) {
                return result;
            }
        }
        return EventResult.pass();
    }
}
