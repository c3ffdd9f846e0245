/*
 * Registers a "main" item group whose icon and only entry is the plain hedge. initialize() also
 * hooks the hedge into four other item groups, named by path, through Fabric's ItemGroupEvents.
 * Those events are reached only by reflection, so if the classes are missing the placement is just
 * skipped. Each hook first tries an addAfter or addBefore overload next to an anchor item and
 * falls back to a one-argument add. Every call to initialize registers four more callbacks.
 */
package com.weldatec.registry;

import com.weldatec.WeldaTec;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class WeldaTecItemGroups {
	/**
	 * Built and registered in the static initializer, the first time this class is used.
	 */
	public static final class_1761 MAIN = class_2378.method_10230(class_7923.field_44687, WeldaTec.id("main"),
			class_1761.method_47307(class_1761.class_7915.field_41049, 0)
			.method_47321(class_2561.method_43471("itemGroup.simple_hedge_mod.main"))
			.method_47320(() -> new class_1799(WeldaTecBlocks.HEDGE))
			.method_47317((displayContext, entries) -> entries.method_45421(WeldaTecBlocks.HEDGE))
			.method_47324());

	private WeldaTecItemGroups() {
	}

	public static void initialize() {
		registerVanillaCategoryPlacements();
	}

	private static void registerVanillaCategoryPlacements() {
		// Each anchor is paired with two group paths; a key for which no event ever fires just
		// leaves its callback unused.
		registerSpecificCategoryPlacement("natural", "addAfter", class_1802.field_28651);
		registerSpecificCategoryPlacement("natural_blocks", "addAfter", class_1802.field_28651);
		registerSpecificCategoryPlacement("functional", "addBefore", class_1802.field_8074);
		registerSpecificCategoryPlacement("functional_blocks", "addBefore", class_1802.field_8074);
	}

	private static void registerSpecificCategoryPlacement(String path, String placementMethod, class_1935 anchor) {
		try {
			Class<?> eventsClass = Class.forName("net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents");
			Class<?> modifyEntriesClass = Class.forName("net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents$ModifyEntries");
			// The key is built from the bare path via class_2960.method_60656 in the
			// class_7924.field_44688 registry.
			class_5321<class_1761> itemGroup = class_5321.method_29179(class_7924.field_44688, class_2960.method_60656(path));
			Object event = eventsClass.getMethod("modifyEntriesEvent", class_5321.class).invoke(null, itemGroup);
			Object callback = Proxy.newProxyInstance(
					modifyEntriesClass.getClassLoader(),
					new Class<?>[] {modifyEntriesClass},
					(proxy, method, args) -> {
						// Every other method invoked on the proxy does nothing and returns null.
						if ("modifyEntries".equals(method.getName()) && args != null && args.length == 1) {
							// The placement name and anchor are captured per registration, so each
							// of the four callbacks places the hedge differently.
							if (!invokePlacement(args[0], placementMethod, anchor, WeldaTecBlocks.HEDGE)) {
								invokeAdd(args[0], WeldaTecBlocks.HEDGE);
							}
						}

						return null;
					}
			);
			// register is looked up with an Object parameter to match the erased signature of the
			// generic listener type.
			event.getClass().getMethod("register", Object.class).invoke(event, callback);
		} catch (ReflectiveOperationException ignored) {
			// Item group events are not available; the placement is skipped.
		}
	}

	private static void addAfter(Object entries, class_1935 after, class_1935 item) {
		if (!invokePlacement(entries, "addAfter", after, item)) {
			invokeAdd(entries, item);
		}
	}

	private static void addBefore(Object entries, class_1935 before, class_1935 item) {
		if (!invokePlacement(entries, "addBefore", before, item)) {
			invokeAdd(entries, item);
		}
	}

	private static boolean invokePlacement(
			Object entries,
			String methodName,
			class_1935 anchor,
			class_1935 item
	) {
		// getMethods also returns public inherited methods, so overloads from supertypes are tried
		// as well.
		for (Method method : entries.getClass().getMethods()) {
			// Only two-parameter varargs overloads with the requested name qualify.
			if (!method.getName().equals(methodName) || method.getParameterCount() != 2 || !method.isVarArgs()) {
				continue;
			}

			Class<?> first = method.getParameterTypes()[0];
			// The anchor must fit the first parameter, or the overload is passed over.
			if (!first.isInstance(anchor)) {
				continue;
			}

			Class<?> arrayType = method.getParameterTypes()[1];
			Class<?> component = arrayType.getComponentType();
			// If the varargs component accepts class_1799, the item is wrapped in a new stack;
			// otherwise it is passed as is and must itself fit the component.
			Object itemValue = component.isAssignableFrom(class_1799.class) ? new class_1799(item) : item;
			if (!component.isInstance(itemValue)) {
				continue;
			}

			// Method.invoke does not spread varargs, so a one-element array of the exact component
			// type is built.
			Object array = Array.newInstance(component, 1);
			Array.set(array, 0, itemValue);
			try {
				// The first overload that runs without throwing ends the scan with true; false
				// means none matched or every one threw.
				method.invoke(entries, anchor, array);
				return true;
			} catch (ReflectiveOperationException ignored) {
				// Try the next matching overload.
			}
		}

		return false;
	}

	private static void invokeAdd(Object entries, class_1935 item) {
		// Uses the same stack-wrapping rule as invokePlacement; if no overload fits, this returns
		// silently and the item is not added.
		for (Method method : entries.getClass().getMethods()) {
			if (!method.getName().equals("add") || method.getParameterCount() != 1) {
				continue;
			}

			Class<?> parameterType = method.getParameterTypes()[0];
			Object itemValue = parameterType.isAssignableFrom(class_1799.class) ? new class_1799(item) : item;
			if (!parameterType.isInstance(itemValue)) {
				continue;
			}

			try {
				method.invoke(entries, itemValue);
				return;
			} catch (ReflectiveOperationException ignored) {
				// Try the next matching overload.
			}
		}
	}
}
