// Replacement for Architectury API's DeferredRegister: entries made and registered when register() runs, and at once
// for entries added after that.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public class DeferredRegister<T> {
    private final String modId;
    private final class_2378<T> registry;
    private final List<RegistrySupplier<? extends T>> entries = new ArrayList<>();
    private boolean registered;

    private DeferredRegister(String modId, class_2378<T> registry) {
        this.modId = modId;
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) {
        return new DeferredRegister<>(modId, (class_2378<T>) class_7923.field_41167.method_10223(key.method_29177()));
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(class_2960.method_60655(modId, id), supplier);
        entries.add(entry);
        if (registered) {
            entry.register(registry);
        }
        return entry;
    }

    public void register() {
        // A second call runs every entry's register again, whereas Architectury's DeferredRegister
        // throws on a second call.
        registered = true;
        entries.forEach(entry -> entry.register(registry));
    }
}
