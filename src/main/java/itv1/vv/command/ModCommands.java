/*
 * Registers one Brigadier command tree, "vice", whose children either print the current settings,
 * change a single field on the shared object returned by ModConfig.get(), or plant a test patch of
 * tobacco bushes around the calling player. Each setter follows the same order: parse the bounded
 * argument, assign the field, call ModConfig.save(), then report through ok(). Because every
 * handler calls ModConfig.get() when it runs, status always shows the latest values and setters
 * change the shared settings in place.
 */
package itv1.vv.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import itv1.vv.ITV1Vice;
import itv1.vv.config.ModConfig;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

/**
 * Single op command tree to adjust settings live. Every change is saved right away.
 */
public final class ModCommands {

    /**
     * Private so the class cannot be created; every member is static.
     */
    private ModCommands() {
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The requires predicate sits on the root, so it gates every subcommand: a source failing
        // method_9259(2) can run none of them.
        LiteralArgumentBuilder<class_2168> root =
                class_2170.method_9247("vice").requires(src -> src.method_9259(2));

        root.then(class_2170.method_9247("status").executes(ctx -> {
            // Fetched at execution time, not at registration, so the printed values match the last
            // change.
            ModConfig.ConfigData config = ModConfig.get();
            ctx.getSource().method_9226(() -> class_2561.method_43470(
                    "[ITV1] Vice settings: overdose=" + config.enableOverdose
                            + ", addiction=" + config.enableAddiction
                            + ", butts=" + config.enableButtDrop
                            + ", addictionChance=" + config.addictionGainChance
                            + ", overdoseChance=" + config.overdoseChance
                            + ", overdoseCooldown=" + config.overdoseCooldownTicks
                            + ", withdrawalSpeed=" + config.withdrawalSpeedMultiplier), false);
            // Returning 1 reports one success to the dispatcher; every setter below does the same.
            return 1;
        }));

        root.then(class_2170.method_9247("overdose")
                .then(class_2170.method_9244("value", BoolArgumentType.bool())
                        .executes(ctx -> {
                            boolean value = BoolArgumentType.getBool(ctx, "value");
                            // The field is assigned before save() so the saved settings contain
                            // the new value; swapping these two lines would save the old one.
                            ModConfig.get().enableOverdose = value;
                            ModConfig.save();
                            ok(ctx.getSource(), "overdose", value);
                            return 1;
                        })));

        root.then(class_2170.method_9247("addiction")
                .then(class_2170.method_9244("value", BoolArgumentType.bool())
                        .executes(ctx -> {
                            boolean value = BoolArgumentType.getBool(ctx, "value");
                            ModConfig.get().enableAddiction = value;
                            ModConfig.save();
                            ok(ctx.getSource(), "addiction", value);
                            return 1;
                        })));

        root.then(class_2170.method_9247("butts")
                .then(class_2170.method_9244("value", BoolArgumentType.bool())
                        .executes(ctx -> {
                            boolean value = BoolArgumentType.getBool(ctx, "value");
                            ModConfig.get().enableButtDrop = value;
                            ModConfig.save();
                            // The label "buttDrop" differs from the literal "butts"; feedback uses
                            // the setting's own name, not the typed word.
                            ok(ctx.getSource(), "buttDrop", value);
                            return 1;
                        })));

        root.then(class_2170.method_9247("addictionChance")
                .then(class_2170.method_9244("value", FloatArgumentType.floatArg(0.0F, 1.0F))
                        .executes(ctx -> {
                            float value = FloatArgumentType.getFloat(ctx, "value");
                            ModConfig.get().addictionGainChance = value;
                            ModConfig.save();
                            ok(ctx.getSource(), "addictionGainChance", value);
                            return 1;
                        })));

        root.then(class_2170.method_9247("overdoseCooldown")
                .then(class_2170.method_9244("value", IntegerArgumentType.integer(0, 12000))
                        .executes(ctx -> {
                            int value = IntegerArgumentType.getInteger(ctx, "value");
                            ModConfig.get().overdoseCooldownTicks = value;
                            ModConfig.save();
                            ok(ctx.getSource(), "overdoseCooldownTicks", value);
                            return 1;
                        })));

        root.then(class_2170.method_9247("overdoseChance")
                .then(class_2170.method_9244("value", FloatArgumentType.floatArg(0.0F, 1.0F))
                        .executes(ctx -> {
                            float value = FloatArgumentType.getFloat(ctx, "value");
                            ModConfig.get().overdoseChance = value;
                            ModConfig.save();
                            ok(ctx.getSource(), "overdoseChance", value);
                            return 1;
                        })));

        root.then(class_2170.method_9247("withdrawalSpeed")
                .then(class_2170.method_9244("value", FloatArgumentType.floatArg(0.1F, 10.0F))
                        .executes(ctx -> {
                            float value = FloatArgumentType.getFloat(ctx, "value");
                            ModConfig.get().withdrawalSpeedMultiplier = value;
                            ModConfig.save();
                            ok(ctx.getSource(), "withdrawalSpeedMultiplier", value);
                            return 1;
                        })));

        /* Test command: plant up to 7 tobacco bushes on the surface near the caller. */
        root.then(class_2170.method_9247("spawntobacco")
                .executes(ModCommands::spawnTobacco));

        // Children must all be attached before this call, since the tree is built when it is
        // registered.
        dispatcher.register(root);
    }

    /**
     * Places at most 7 bushes within 12 random attempts and returns the count placed, so the
     * result can be anywhere from 0 to 7.
     */
    public static int spawnTobacco(CommandContext<class_2168> ctx) {
        class_3222 player;
        try {
            // method_9207 throws when the source has no player; that case is reported and returns
            // 0.
            player = ctx.getSource().method_9207();
        } catch (CommandSyntaxException ex) {
            ctx.getSource().method_9213(class_2561.method_43470("[ITV1] Only a player can use this."));
            return 0;
        }
        class_3218 level = player.method_51469();
        class_2248 bush = ITV1Vice.TOBACCO_BUSH_BLOCK.get();
        class_5819 rnd = level.field_9229;
        class_2338 base = player.method_24515();
        int placed = 0;
        for (int i = 0; i < 12; i++) {
            // Each horizontal offset is a draw of method_43048(9) minus 4, so a draw of 2 gives -2
            // and a draw of 6 gives +2; the y offset stays 0.
            class_2338 spot = base.method_10069(rnd.method_43048(9) - 4, 0, rnd.method_43048(9) - 4);
            // Keeps the random x and z but replaces y with the height method_8598 returns for that
            // column, so the caller's own height does not decide where the bush goes.
            spot = new class_2338(spot.method_10263(),
                    level.method_8598(class_2902.class_2903.field_13194, spot).method_10264(),
                    spot.method_10260());
            // Both checks must pass; a spot that fails either one still uses up one of the 12
            // attempts.
            if (level.method_22347(spot) && bush.method_9564().method_26184(level, spot)) {
                level.method_8652(spot, bush.method_9564(), class_2248.field_31036);
                placed++;
                // Stops early once 7 bushes are placed, leaving the remaining attempts unused.
                if (placed >= 7) {
                    break;
                }
            }
        }
        // Produces feedback such as "[ITV1] Vice: test patch planted = 5 bushes".
        ok(ctx.getSource(), "test patch planted", placed + " bushes");
        return placed;
    }

    private static void ok(class_2168 src, String key, Object value) {
        // Passes true as the second argument, whereas the status reply passes false.
        src.method_9226(() -> class_2561.method_43470("[ITV1] Vice: " + key + " = " + value), true);
    }
}
