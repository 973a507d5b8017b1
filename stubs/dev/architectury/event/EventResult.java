// Replacement for Architectury API's EventResult: pass, or stop the other listeners and the game's own handling.
package dev.architectury.event;

public final class EventResult {
    private static final EventResult PASS = new EventResult(false);
    private static final EventResult INTERRUPT_TRUE = new EventResult(true);

    private final boolean interrupts;

    private EventResult(boolean interrupts) {
        this.interrupts = interrupts;
    }

    public static EventResult pass() {
        return PASS;
    }

    public static EventResult interruptTrue() {
        return INTERRUPT_TRUE;
    }

    public boolean interruptsFurtherEvaluation() {
        return interrupts;
    }
}
