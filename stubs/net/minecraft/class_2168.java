// Stand-in for Minecraft 1.21.1's class_2168 (ServerCommandSource): who runs a command, at which permission level;
// feedback and errors print as "[Name] text".
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

public class class_2168 {
    private final String name;
    private final int field_9815;
    private final class_3222 player;

    public class_2168(String name, int level, class_3222 player) {
        this.name = name;
        this.field_9815 = level;
        this.player = player;
    }

    public boolean method_9259(int level) {
        return field_9815 >= level;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    /**
     * Ignores broadcastToOps; Minecraft also relays the feedback to operators when it is true.
     */
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        method_9213(feedbackSupplier.get());
    }

    public void method_9213(class_2561 message) {
        System.out.println("[" + name + "] " + message.getString());
    }
}
