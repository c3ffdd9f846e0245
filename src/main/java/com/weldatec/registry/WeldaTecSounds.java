/*
 * Registers the "hedge_shear" sound event in class_7923.field_41172 under the same id it is
 * created with, when this class first initializes; initialize() is empty and only forces that to
 * happen.
 */
package com.weldatec.registry;

import com.weldatec.WeldaTec;

import net.minecraft.class_2378;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class WeldaTecSounds {
	public static final class_3414 HEDGE_SHEAR = class_2378.method_10230(class_7923.field_41172,
			WeldaTec.id("hedge_shear"), class_3414.method_47908(WeldaTec.id("hedge_shear")));

	private WeldaTecSounds() {
	}

	public static void initialize() {
	}
}
