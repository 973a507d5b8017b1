// Stand-in for Minecraft 1.21.1's class_3852 (VillagerProfession): the farmer.
package net.minecraft;

public record class_3852(String comp_818) {
    public static final class_3852 field_17056 = new class_3852("farmer");
}
