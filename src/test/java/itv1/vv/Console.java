package itv1.vv;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import itv1.vv.config.ModConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.Main;

/** Drives the stand-in server as its console does; the server boots once per JVM, through Main's own boot. */
final class Console {
    private Console() {
    }

    static MinecraftServer server() {
        try {
            // This is called before every action. By the class comment the boot happens once per
            // JVM, so later calls give the same server. Checked exceptions are wrapped so callers
            // need no throws clause.
            return Main.boot();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The config back to a fresh file with the defaults, then a new player at op level 4 acts. */
    static void newPlayer(String name) throws Exception {
        server();
        // The file is deleted before load, or the previous test's settings would be read back.
        Files.deleteIfExists(Path.of("config", "itv1_vv.json"));
        ModConfig.load();
        run("player " + name, "op 4");
    }

    /** Runs console lines and returns what they print. */
    static String run(String... lines) {
        server();
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on, so every line reaches the buffer. The finally block puts System.out
        // back even when a line throws.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) {
                Main.run(line);
            }
        } finally {
            System.setOut(console);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    static void expect(String printed, String... parts) {
        for (String part : parts) {
            assertTrue(printed.contains(part), () -> "expected \"" + part + "\" in:\n" + printed);
        }
    }

    static void absent(String printed, String... parts) {
        for (String part : parts) {
            assertFalse(printed.contains(part), () -> "did not expect \"" + part + "\" in:\n" + printed);
        }
    }
}
