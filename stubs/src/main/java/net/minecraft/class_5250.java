// Stand-in for Minecraft's text.MutableText: here only a translation key.
package net.minecraft;

public record class_5250(String key) implements class_2561 {
}
