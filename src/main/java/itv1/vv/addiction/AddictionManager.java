/*
 * Tracks a per-player addiction stage from 0 to 3 in one static map keyed by player UUID. Callers
 * report each use through onSmoke. After a long gap a use decays points and stage; a use chained
 * within the sitting window instead rolls to add points and may climb a stage. register must run
 * once to hook a post-tick handler and a death hook that drops the player's entry. Every 100
 * server ticks that handler applies withdrawal effects to players past their need interval, while
 * getStage, overdoseWindow and vapePuffThreshold let other code scale its limits by stage.
 */
package itv1.vv.addiction;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.TickEvent;

import itv1.vv.config.ModConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Per-player nicotine addiction, cleared on death and driven by the config.
 * Addiction built up mostly from cannabis triggers a harsher withdrawal profile.
 */
public final class AddictionManager {

    /* Highest addiction stage. */
    public static final int MAX_STAGE = 3;
    /* Uses this close together (in ticks) count as one sitting. */
    private static final long CHAIN_WINDOW = 160;
    /**
     * Points needed to climb one stage; points are also capped at twice this.
     */
    private static final int POINTS_TO_UP = 4;
    /**
     * Minimum world ticks between two withdrawal warning messages to the same player.
     */
    private static final int WARN_COOLDOWN = 400;

    private static final class Data {
        int stage;
        int points;
        int weed; // how many of the gained points were cannabis servings
        /**
         * Total points ever gained, the denominator for isHeavy; reset only on cure.
         */
        int gained;
        /**
         * Zero is read as never having smoked, so no gap or chain is computed from it.
         */
        long lastSmoke;
        long lastWarn;
        boolean withdrawing;
    }

    private static final Map<UUID, Data> DATA = new HashMap<>();

    private AddictionManager() {
    }

    /**
     * Ticks allowed between uses before withdrawal, shrinking with stage: base is the config ticks
     * times 3, 2 or 1, divided by the speed multiplier (floored at 0.1), never under 200. With
     * 2400 config ticks and multiplier 1, stage 1 gives 7200 and stage 3 gives 2400; stage 0 never
     * needs a use.
     */
    public static long needInterval(int stage) {
        if (stage < 1) {
            return Long.MAX_VALUE;
        }
        float mult = Math.max(0.1f, ModConfig.get().withdrawalSpeedMultiplier);
        long base = ModConfig.get().maxNicotineAddictionTicks * (4 - Math.min(stage, MAX_STAGE));
        return Math.max(200, Math.round(base / mult));
    }

    public static int getStage(UUID playerId) {
        Data data = DATA.get(playerId);
        return data == null ? 0 : data.stage;
    }

    /** Overdose window in ticks; shrinks by 40 per addiction stage, never below 40. */
    public static long overdoseWindow(UUID playerId) {
        return Math.max(40, CHAIN_WINDOW - 40L * getStage(playerId));
    }

    /** Vape puff threshold; one higher per addiction stage. */
    public static int vapePuffThreshold(UUID playerId) {
        return 3 + getStage(playerId);
    }

    public static void onSmoke(class_3222 player) {
        onSmoke(player, 1, false);
    }

    public static void onSmoke(class_3222 player, int weight) {
        onSmoke(player, weight, false);
    }

    public static void onSmoke(class_3222 player, int weight, boolean isWeed) {
        if (!ModConfig.get().enableAddiction) {
            return;
        }
        UUID id = player.method_5667();
        long now = player.method_37908().method_8510();
        Data data = DATA.computeIfAbsent(id, key -> new Data());
        // A first use gets the largest gap, so it can neither decay nor chain.
        long gap = data.lastSmoke > 0 ? now - data.lastSmoke : Long.MAX_VALUE;
        boolean chain = data.lastSmoke > 0 && gap < CHAIN_WINDOW;
        // Decay is checked only here when a use arrives, not on the tick, so a long absence costs
        // at most one point per use.
        if (data.stage > 0 && gap > needInterval(data.stage)) {
            /* Long gap since the last smoke: lose a point, and a stage once the points run out. */
            data.points--;
            if (data.points <= 0) {
                data.stage--;
                if (data.stage <= 0) {
                    data.stage = 0;
                    data.points = 0;
                    data.weed = 0;
                    data.gained = 0;
                    tell(player, "message.itv1_vv.addiction.cured", class_124.field_1060);
                } else {
                    // After a drop, a heavy user restarts on 4 points and a light one on 3, so
                    // light users fall further on the next long gap.
                    data.points = isHeavy(data) ? POINTS_TO_UP : POINTS_TO_UP - 1;
                    tell(player, "message.itv1_vv.addiction.stage_down", class_124.field_1054, data.stage);
                }
            } else {
                tell(player, "message.itv1_vv.addiction.holding", class_124.field_1080);
            }
        } else if (chain && player.method_59922().method_43057() < ModConfig.get().addictionGainChance) {
            int amount = Math.max(1, weight);
            data.points += amount;
            data.gained += amount;
            if (isWeed) {
                data.weed += amount;
            }
            if (data.points >= POINTS_TO_UP && data.stage < MAX_STAGE) {
                data.stage++;
                // Same reset as on a drop: a heavy user is left on 4 points, already at the
                // threshold, so the next gained point climbs again.
                data.points = isHeavy(data) ? POINTS_TO_UP : POINTS_TO_UP - 1;
                tell(player, "message.itv1_vv.addiction.gained", class_124.field_1061, data.stage);
            }
            // At stage 3 points pile up here, and the cap of 8 limits how many long gaps they can
            // absorb.
            if (data.points > POINTS_TO_UP * 2) {
                data.points = POINTS_TO_UP * 2;
            }
        }
        data.lastSmoke = now;
        // Any use ends the current withdrawal spell, so the next one sends its onset message
        // again.
        data.withdrawing = false;
    }

    public static void register() {
        TickEvent.SERVER_POST.register(AddictionManager::onServerTick);
        EntityEvent.LIVING_DEATH.register((entity, source) -> {
            if (entity instanceof class_3222 player) {
                DATA.remove(player.method_5667());
            }
            return EventResult.pass();
        });
    }

    private static boolean isHeavy(Data data) {
        // Heavy when cannabis points are at least half of all gained points, e.g. 2 of 4; widened
        // to long so the doubling cannot overflow.
        return data.gained > 0 && data.weed * 2L >= data.gained;
    }

    private static void onServerTick(MinecraftServer server) {
        // Runs the withdrawal pass only once every 100 server ticks.
        if (server.method_3780() % 100 != 0) {
            return;
        }
        for (class_3222 player : server.method_3760().method_14571()) {
            Data data = DATA.get(player.method_5667());
            if (data == null || data.stage <= 0) {
                continue;
            }
            long now = player.method_37908().method_8510();
            // Back within the interval clears the flag without effects.
            if (now - data.lastSmoke <= needInterval(data.stage)) {
                data.withdrawing = false;
                continue;
            }
            boolean heavy = isHeavy(data);
            // The onset message is sent once per spell, on the first pass that finds the player
            // overdue.
            if (!data.withdrawing) {
                data.withdrawing = true;
                tell(player, heavy ? "message.itv1_vv.addiction.onset_heavy"
                        : "message.itv1_vv.addiction.onset", class_124.field_1061);
            }
            if (heavy) {
                /* Harsher profile for heavy users. */
                player.method_6092(new class_1293(class_1294.field_5911, 260, data.stage));
                player.method_6092(new class_1293(class_1294.field_5909, 260, 1));
                player.method_6092(new class_1293(class_1294.field_5916, 220, 0));
                player.method_6092(new class_1293(class_1294.field_5903, 220, 0));
            } else {
                // Light profile: three effects, the first at a level one below the stage;
                // durations beat the 100-tick pass gap, so they stay on while overdue.
                player.method_6092(new class_1293(class_1294.field_5911, 220, data.stage - 1));
                player.method_6092(new class_1293(class_1294.field_5909, 220, 0));
                player.method_6092(new class_1293(class_1294.field_5916, 170, 0));
            }
            // Only at the top stage, once the gap exceeds twice the need interval, is this extra
            // 2.0F call made on each pass.
            if (data.stage >= MAX_STAGE && now - data.lastSmoke > needInterval(data.stage) * 2L) {
                player.method_5643(player.method_48923().method_48832(), 2.0F);
            }
            // With the 400-tick cooldown and 100-tick passes, the warning repeats about every
            // fifth pass.
            if (now - data.lastWarn > WARN_COOLDOWN) {
                data.lastWarn = now;
                tell(player, "message.itv1_vv.addiction.withdrawal", class_124.field_1061);
            }
        }
    }

    private static void tell(class_3222 player, String key, class_124 color, Object... args) {
        player.method_7353(class_2561.method_43469(key, args).method_27692(color), true);
    }
}
