// Stand-in for Minecraft 1.21.1's class_9331 (ComponentType): the key of a data component.
package net.minecraft;

public final class class_9331<T> {
}
