// Stand-in for Minecraft's client.render.model.BakedModel.
package net.minecraft;

public interface class_1087 {
}
