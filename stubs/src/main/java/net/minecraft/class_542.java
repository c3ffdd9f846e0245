// Stand-in for Minecraft's client.RunArgs.
package net.minecraft;

public class class_542 {
}
