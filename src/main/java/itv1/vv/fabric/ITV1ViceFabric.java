/*
 * Common entry point: it runs the shared ITV1Vice.init() setup once when the mod loads, then
 * registers ModCommands on every command dispatcher passed to Fabric's registration callback.
 */
package itv1.vv.fabric;

import itv1.vv.ITV1Vice;
import itv1.vv.command.ModCommands;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public final class ITV1ViceFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        ITV1Vice.init();
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                ModCommands.register(dispatcher));
    }
}
