// Stand-in for the Minecraft 1.21.1 dedicated server started by Fabric Loader: the host's part, and no more.
// It loads each mod on the class path from its fabric.mod.json (its lang file, then its main entrypoints), fires
// Architectury's SETUP, starts the server with the player "Player" at op level 4, prints what the game now holds,
// then runs each line of standard input: a command of the acting player, or one of the console's own commands for
// a player's hands and clicks (hold, sneak, creative, use, interact, player, tick, show, op, kill, console).
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.architectury.event.events.common.InteractionEvent;
import dev.architectury.event.events.common.LifecycleEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.invoke.MethodHandles;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import net.fabricmc.api.ModInitializer;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1914;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3853;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class Main {
    private static MinecraftServer server;
    private static class_3222 player;

    private Main() {
    }

    /**
     * Takes no options and reads neither eula.txt nor server.properties, unlike Minecraft's server
     * Main, which checks both before starting.
     */
    public static void main(String[] args) throws Exception {
        boot();
        printSummary();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            run(line);
        }
    }

    /** Loads the mods and starts the server, once. */
    public static synchronized MinecraftServer boot() throws Exception {
        if (server != null) {
            return server;
        }
        MethodHandles.lookup().ensureInitialized(class_2246.class);
        MethodHandles.lookup().ensureInitialized(class_1802.class);
        ClassLoader loader = Main.class.getClassLoader();
        Enumeration<URL> mods = loader.getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            JsonObject mod = json(mods.nextElement().openStream());
            InputStream lang = loader.getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                json(lang).entrySet().forEach(entry ->
                        class_2477.method_10517().translations.put(entry.getKey(), entry.getValue().getAsString()));
            }
            // Each main entrypoint must be a plain class name with a no-argument constructor;
            // Fabric Loader also accepts an object that names a language adapter, and field or
            // method references written as Class::member.
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
        LifecycleEvent.SETUP.invoker().run();
        server = new MinecraftServer();
        player = join("Player", 4);
        return server;
    }

    static JsonObject json(InputStream in) {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static class_3222 join(String name, int permissionLevel) {
        class_3222 joined = new class_3222(server.method_30002(), name, permissionLevel);
        server.method_3760().method_14571().add(joined);
        System.out.println("[Server] " + name + " joined the game");
        return joined;
    }

    private static void printSummary() {
        System.out.println("Blocks: " + modIds(class_7923.field_41175));
        System.out.println("Items: " + modIds(class_7923.field_41178));
        for (class_1761 group : class_7923.field_44687) {
            group.method_47306(new class_1761.class_8128());
            System.out.println("Item group " + class_7923.field_44687.method_10221(group) + " \"" + group.method_7737().getString()
                    + "\", icon " + group.method_7747() + ", " + group.method_47313().size() + " entries: "
                    + group.method_47313().stream().map(class_1799::toString).collect(Collectors.joining(", ")));
        }
        class_3853.field_17067.forEach((profession, levels) -> levels.forEach((level, trades) -> trades.forEach(trade -> {
            class_1914 offer = trade.method_7246(null, server.method_30002().field_9229);
            System.out.println("Trade of " + profession.comp_818() + " level " + level + ": " + offer.method_57556().itemStack()
                    + " -> " + offer.method_8250() + ", " + offer.method_8248() + " uses, " + offer.method_19279()
                    + " experience, price multiplier " + offer.method_19278());
        })));
        server.biomeFeatures.forEach((biome, features) -> System.out.println("Features added to " + biome.method_29177() + ": "
                + (features.isEmpty() ? "none" : features.entrySet().stream()
                .map(entry -> entry.getKey().method_15434() + " " + entry.getValue().stream()
                        .map(feature -> feature.method_29177().toString()).collect(Collectors.joining(", ")))
                .collect(Collectors.joining("; ")))));
    }

    private static <T> String modIds(class_2378<T> registry) {
        List<String> ids = StreamSupport.stream(registry.spliterator(), false).map(registry::method_10221)
                .filter(id -> !id.method_12836().equals("minecraft")).map(class_2960::toString).toList();
        return ids.size() + " " + ids;
    }

    /** Runs one console line as the acting player. */
    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "" -> {
                }
                case "hold" -> player.method_6122(hand(words[1]),
                        new class_1799(item(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1));
                case "sneak" -> player.method_5660(Boolean.parseBoolean(words[1]));
                case "creative" -> player.method_31549().field_7477 = Boolean.parseBoolean(words[1]);
                case "use" -> use(hand(words.length > 1 ? words[1] : "main"));
                case "interact" -> interact(Objects.requireNonNull(server.method_3760().method_14566(words[1]), "no player " + words[1]));
                case "player" -> {
                    class_3222 online = server.method_3760().method_14566(words[1]);
                    player = online != null ? online : join(words[1], 0);
                }
                case "tick" -> tick(Integer.parseInt(words[1]));
                case "show" -> show();
                case "op" -> player.setPermissionLevel(Integer.parseInt(words[1]));
                case "kill" -> player.method_5643(player.method_48923().method_51847(), Float.MAX_VALUE);
                case "console" -> server.method_3734().method_44252(server.method_3739(), line.trim().substring("console".length()).trim());
                default -> server.method_3734().method_44252(player.method_5671(), line.trim());
            }
        } catch (RuntimeException e) {
            System.out.println("[Server] " + e);
        }
    }

    private static class_1268 hand(String name) {
        return switch (name) {
            case "main" -> class_1268.field_5808;
            case "off" -> class_1268.field_5810;
            default -> throw new IllegalArgumentException("a hand is main or off, not " + name);
        };
    }

    private static class_1792 item(String id) {
        return Objects.requireNonNull(class_7923.field_41178.method_10223(class_2960.method_60654(id)), "no item " + id);
    }

    /** A right-click with the item in that hand, as the game handles it, then ticks until the item use ends. */
    private static void use(class_1268 hand) {
        // Unlike Minecraft's item interaction, this skips the spectator check, calls the item's
        // use directly rather than the stack's, and does not restore a creative player's stack
        // count or damage after use.
        class_1799 stack = player.method_5998(hand);
        if (player.method_7357().method_7904(stack.method_7909())) {
            return;
        }
        class_1799 result = stack.method_7909().method_7836(player.method_37908(), player, hand).method_5466();
        if (result != stack) {
            player.method_6122(hand, result);
        }
        tickWhileUsing();
    }

    /** A right-click on another player: the main hand first, the off hand when nothing took the main hand's. */
    private static void interact(class_3222 target) {
        // Fires only Architectury's INTERACT_ENTITY event; when that event passes, Minecraft goes
        // on to the target's own interaction and then to the held item's use on the entity, which
        // this loop never does.
        for (class_1268 hand : class_1268.values()) {
            if (InteractionEvent.INTERACT_ENTITY.invoker().interact(player, target, hand).interruptsFurtherEvaluation()) {
                break;
            }
        }
        tickWhileUsing();
    }

    private static void tickWhileUsing() {
        while (server.method_3760().method_14571().stream().anyMatch(class_1309::method_6115)) {
            tick(1);
        }
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.method_3748(() -> true);
        }
    }

    private static void show() {
        String name = "[" + player.method_5820() + "] ";
        for (class_1268 hand : class_1268.values()) {
            class_1799 stack = player.method_5998(hand);
            System.out.println(name + (hand == class_1268.field_5808 ? "main hand: " : "off hand: ") + describe(stack));
            if (!stack.method_7960()) {
                // Lists only the name and the item's own tooltip lines; Minecraft's full tooltip
                // also adds component lines, such as enchantments and attribute modifiers.
                List<class_2561> tooltip = new ArrayList<>(List.of(class_2561.method_43471(stack.method_7909().method_7876())));
                stack.method_7909().method_7851(stack, class_1792.class_9635.field_51353, tooltip, class_1836.field_41070);
                tooltip.forEach(text -> System.out.println(name + "  " + text.getString()));
            }
        }
        List<class_1799> main = player.method_31548().field_7547;
        for (int slot = 0; slot < main.size(); slot++) {
            if (slot != player.method_31548().field_7545 && !main.get(slot).method_7960()) {
                System.out.println(name + "slot " + slot + ": " + describe(main.get(slot)));
            }
        }
        System.out.println(name + "effects: " + player.method_6026());
        System.out.println(name + "cooldowns: " + player.method_7357().field_8024);
        System.out.println(name + "health: " + player.method_6032());
    }

    private static String describe(class_1799 stack) {
        StringBuilder text = new StringBuilder(stack.toString());
        if (stack.method_7963()) {
            text.append(", damage ").append(stack.method_7919()).append('/').append(stack.method_7936());
        }
        class_9279 data = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        if (data != class_9279.field_49302) {
            text.append(", data ").append(data);
        }
        if (stack.method_7909().method_31567(stack)) {
            text.append(", bar ").append(stack.method_7909().method_31569(stack)).append("/13");
        }
        return text.toString();
    }
}
