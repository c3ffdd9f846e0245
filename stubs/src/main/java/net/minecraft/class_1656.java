// Stand-in for Minecraft's entity.player.PlayerAbilities.
package net.minecraft;

public class class_1656 {
    /** creativeMode */
    public boolean field_7477;
}
