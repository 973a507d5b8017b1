// Replacement for Fabric Loader's ClientModInitializer: a "client" entrypoint (the stand-in server runs no client).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
