// Stand-in for Minecraft 1.21.1's class_6796 (PlacedFeature): only its registry key is used; the server resolves the
// key against the data files.
package net.minecraft;

public class class_6796 {
}
