// Stand-in for Minecraft 1.21.1's class_3218 (ServerWorld): the one world of the stand-in server.
package net.minecraft;

import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
    }
}
