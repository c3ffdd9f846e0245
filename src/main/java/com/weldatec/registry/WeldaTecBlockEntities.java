/*
 * Builds the class_2591 value for the hedge block entity and registers it under the "hedge" id in
 * class_7923.field_41181. The class_2591 constructor is found by reflection and given three
 * things: a proxy that creates SimpleHedgeBlockEntity instances, the set of hedge blocks, and a
 * trailing null when the constructor takes three parameters. Everything happens in the static
 * initializer, so a reflection failure stops this class from initializing at all.
 */
package com.weldatec.registry;

import com.weldatec.WeldaTec;
import com.weldatec.block.entity.SimpleHedgeBlockEntity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_7923;

public final class WeldaTecBlockEntities {
	/**
	 * Registered during class initialization; reading this field or calling initialize() triggers
	 * it, and collectHedgeBlocks then initializes WeldaTecBlocks first.
	 */
	public static final class_2591<SimpleHedgeBlockEntity> HEDGE = class_2378.method_10230(class_7923.field_41181,
			WeldaTec.id("hedge"), createHedgeType());

	private WeldaTecBlockEntities() {
	}

	public static void initialize() {
	}

	@SuppressWarnings("unchecked")
	private static class_2591<SimpleHedgeBlockEntity> createHedgeType() {
		try {
			Constructor<?> constructor = findBlockEntityTypeConstructor();
			// The proxy handler builds a new SimpleHedgeBlockEntity from its first two arguments,
			// cast to class_2338 and class_2680, each time the factory method is called.
			Class<?> factoryType = constructor.getParameterTypes()[0];
			// The factory interface is implemented through a proxy, whatever its declared name is.
			Object factory = Proxy.newProxyInstance(
					factoryType.getClassLoader(),
					new Class<?>[] {factoryType},
					(proxy, method, args) -> new SimpleHedgeBlockEntity((class_2338) args[0], (class_2680) args[1])
			);
			// getDeclaredConstructors also returns non-public constructors, so the access check
			// must be lifted before newInstance.
			constructor.setAccessible(true);
			// The argument array has to match the constructor's arity, or newInstance throws.
			return (class_2591<SimpleHedgeBlockEntity>) constructor.newInstance(createConstructorArguments(constructor, factory));
		} catch (ReflectiveOperationException exception) {
			// The checked reflection failure is wrapped so it can escape the field initializer;
			// from there it surfaces as an initialization error for this class.
			throw new IllegalStateException("Failed to create legacy hedge block entity type", exception);
		}
	}

	private static Constructor<?> findBlockEntityTypeConstructor() throws NoSuchMethodException {
		for (Constructor<?> constructor : class_2591.class.getDeclaredConstructors()) {
			Class<?>[] parameters = constructor.getParameterTypes();
			// The first declared constructor with two or three parameters whose second accepts a
			// Set is returned; the first parameter is not checked here.
			if ((parameters.length == 2 || parameters.length == 3) && Set.class.isAssignableFrom(parameters[1])) {
				return constructor;
			}
		}

		throw new NoSuchMethodException("BlockEntityType factory constructor");
	}

	private static Object[] createConstructorArguments(Constructor<?> constructor, Object factory) {
		// In the three-parameter form the last argument is always null.
		if (constructor.getParameterCount() == 3) {
			return new Object[] {factory, collectHedgeBlocks(), null};
		}

		return new Object[] {factory, collectHedgeBlocks()};
	}

	private static Set<class_2248> collectHedgeBlocks() {
		// LinkedHashSet keeps insertion order, so the plain hedge comes first, the flowering
		// hedges follow in registration order, and duplicates collapse.
		Set<class_2248> blocks = new LinkedHashSet<>();
		blocks.add(WeldaTecBlocks.HEDGE);
		blocks.addAll(WeldaTecBlocks.floweringHedgeBlocks());
		return blocks;
	}
}
