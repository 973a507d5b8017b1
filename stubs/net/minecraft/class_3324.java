// Stand-in for Minecraft 1.21.1's class_3324 (PlayerManager): the players online.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    private final List<class_3222> field_14351 = new ArrayList<>();

    public List<class_3222> method_14571() {
        return field_14351;
    }

    /**
     * Case-sensitive here; Minecraft matches names ignoring case.
     */
    public class_3222 method_14566(String name) {
        return field_14351.stream().filter(player -> player.method_5820().equals(name)).findFirst().orElse(null);
    }
}
