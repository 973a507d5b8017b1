/*
 * Client entry point; it does no client-side setup because its initializer body is empty.
 */
package itv1.vv.fabric.client;

import net.fabricmc.api.ClientModInitializer;

public final class ITV1ViceFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
