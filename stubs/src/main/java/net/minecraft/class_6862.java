// Stand-in for Minecraft's registry.tag.TagKey: the game sets which values are in it.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_6862<T> {
    public final Set<T> values = new HashSet<>();
}
