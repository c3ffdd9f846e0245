/*
 * One-time client setup for HEDGE and the blocks from floweringHedgeBlocks(): a block colour
 * provider, item colours, then the cutout render layer. Item colours are reached by reflection
 * through a class_310 field whose type has a matching register method, and setup silently stops
 * when none is found. The render layer tries the Fabric BlockRenderLayerMap first, then writes
 * into a Map field on a render-layers class, throwing IllegalStateException on reflective failure
 * there.
 */
package com.weldatec.client;

import com.weldatec.registry.WeldaTecBlocks;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1163;
import net.minecraft.class_1921;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_310;

public final class WeldaTecClientHooks {
    private static boolean initialized;

    private WeldaTecClientHooks() {
    }

    public static void initialize(class_310 client) {
        if (initialized) {
            return;
        }
        // The flag is set before any registration, so a call that throws partway is not retried by
        // later calls.
        initialized = true;

        class_2248[] hedges = hedgeBlocks();
        // The 0x48B518 fallback covers a null world or pos; tintIndex is ignored, so every tinted
        // part gets the same colour.
        client.method_1505().method_1690((state, world, pos, tintIndex) -> world != null && pos != null
                ? class_1163.method_4966(world, pos)
                : 0x48B518, hedges);
        registerItemColors(client, hedges);
        setCutoutLayer(hedges);
    }

    private static class_2248[] hedgeBlocks() {
        List<class_2248> blocks = new ArrayList<>();
        blocks.add(WeldaTecBlocks.HEDGE);
        blocks.addAll(WeldaTecBlocks.floweringHedgeBlocks());
        return blocks.toArray(class_2248[]::new);
    }

    private static void registerItemColors(class_310 client, class_2248[] blocks) {
        Object itemColors = getItemColors(client);
        if (itemColors == null) {
            return;
        }

        class_1935[] items = new class_1935[blocks.length];
        // findItemColorRegisterMethod only accepts an array parameter whose component type can
        // hold class_1935, so the blocks are passed as a class_1935 array.
        System.arraycopy(blocks, 0, items, 0, blocks.length);

        Method registerMethod = findItemColorRegisterMethod(itemColors.getClass());
        if (registerMethod == null) {
            return;
        }

        Class<?> providerType = registerMethod.getParameterTypes()[0];
        // A dynamic proxy implements the found provider interface: any method returning int yields
        // 0x48B518 and every other method returns null, so item tint is constant.
        Object provider = Proxy.newProxyInstance(
                providerType.getClassLoader(),
                new Class<?>[]{providerType},
                (proxy, method, args) -> method.getReturnType() == int.class ? 0x48B518 : null);

        try {
            registerMethod.invoke(itemColors, provider, items);
        } catch (ReflectiveOperationException ignored) {
            // Item tinting is optional; registration failures are ignored.
        }
    }

    private static Object getItemColors(class_310 client) {
        // Takes the first declared field whose type has a qualifying register method; if reading
        // it fails, null is returned without trying later fields.
        for (Field field : class_310.class.getDeclaredFields()) {
            if (findItemColorRegisterMethod(field.getType()) == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                return field.get(client);
            } catch (ReflectiveOperationException exception) {
                return null;
            }
        }
        return null;
    }

    private static Method findItemColorRegisterMethod(Class<?> type) {
        for (Method method : type.getDeclaredMethods()) {
            // A candidate has exactly two parameters: an array holding class_1935 second, and
            // first an interface with a public int method of two parameters.
            if (method.getParameterCount() != 2 || !method.getParameterTypes()[1].isArray()) {
                continue;
            }
            Class<?> itemType = method.getParameterTypes()[1].getComponentType();
            if (!itemType.isAssignableFrom(class_1935.class)) {
                continue;
            }
            Class<?> providerType = method.getParameterTypes()[0];
            if (providerType.isInterface() && hasItemColorProviderMethod(providerType)) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }

    private static boolean hasItemColorProviderMethod(Class<?> providerType) {
        for (Method method : providerType.getMethods()) {
            if (method.getReturnType() == int.class && method.getParameterCount() == 2) {
                return true;
            }
        }
        return false;
    }

    private static void setCutoutLayer(class_2248[] blocks) {
        // If putBlock fails partway, the blocks already set are written again through the map
        // fallback.
        if (setFabricCutoutLayer(blocks)) {
            return;
        }

        try {
            Class<?> renderLayersClass = getRenderLayersClass();
            // Writes into the first Map-typed field, read with a null receiver, and stops; if the
            // class declares none, nothing is set and no error is raised.
            for (Field field : renderLayersClass.getDeclaredFields()) {
                if (!Map.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                @SuppressWarnings("unchecked")
                Map<class_2248, Object> layers = (Map<class_2248, Object>) field.get(null);
                Object cutoutLayer = getCutoutLayer();
                for (class_2248 block : blocks) {
                    layers.put(block, cutoutLayer);
                }
                return;
            }
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Failed to set hedge render layer", exception);
        }
    }

    private static boolean setFabricCutoutLayer(class_2248[] blocks) {
        try {
            // Loading by name avoids a compile-time dependency; if the class, field or method is
            // absent, the result is false and the caller falls back.
            Class<?> blockRenderLayerMapClass = Class.forName(
                    "net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap");
            Object instance = blockRenderLayerMapClass.getField("INSTANCE").get(null);
            Method putBlock = blockRenderLayerMapClass.getMethod("putBlock", class_2248.class, class_1921.class);
            Object cutoutLayer = getCutoutLayer();
            for (class_2248 block : blocks) {
                putBlock.invoke(instance, block, cutoutLayer);
            }
            return true;
        } catch (ReflectiveOperationException exception) {
            return false;
        }
    }

    private static Class<?> getRenderLayersClass() throws ClassNotFoundException {
        // Tries two named classes, then the class_4696 name, returning the first that loads; if
        // none loads, the last ClassNotFoundException propagates.
        try {
            return Class.forName("net.minecraft.client.render.BlockRenderLayers");
        } catch (ClassNotFoundException exception) {
            try {
                return Class.forName("net.minecraft.client.render.RenderLayers");
            } catch (ClassNotFoundException namedException) {
                return Class.forName("net.minecraft.class_4696");
            }
        }
    }

    private static Object getCutoutLayer() throws ReflectiveOperationException {
        // Three lookups in turn: a static CUTOUT field, then getCutout(), then method_23581 on
        // class_1921; only ClassNotFoundException moves on, so a class that loads but lacks the
        // member throws.
        try {
            return Class.forName("net.minecraft.client.render.BlockRenderLayer")
                    .getField("CUTOUT")
                    .get(null);
        } catch (ClassNotFoundException exception) {
            try {
                return Class.forName("net.minecraft.client.render.RenderLayer")
                        .getMethod("getCutout")
                        .invoke(null);
            } catch (ClassNotFoundException namedException) {
                return Class.forName("net.minecraft.class_1921")
                        .getMethod("method_23581")
                        .invoke(null);
            }
        }
    }
}
