/*
 * Client entry point that registers SimpleHedgeBlockEntityRenderer for the HEDGE block entity
 * type. Instead of calling a register method by name, it scans class_5616 for a static void method
 * taking a class_2591 and a class_5614 and invokes the first match reflectively. Any reflective
 * failure, including no match, becomes an IllegalStateException thrown out of onInitializeClient.
 */
package com.weldatec.client;

import com.weldatec.client.render.block.entity.SimpleHedgeBlockEntityRenderer;
import com.weldatec.registry.WeldaTecBlockEntities;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_5614;
import net.minecraft.class_5616;

public final class WeldaTecClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        registerBlockEntityRenderer(
                WeldaTecBlockEntities.HEDGE,
                SimpleHedgeBlockEntityRenderer::new);
    }

    private static <T extends class_2586> void registerBlockEntityRenderer(
            class_2591<? extends T> type,
            class_5614<T> factory) {
        try {
            Method register = findRendererFactoryRegisterMethod();
            // Makes a non-public match callable; the null receiver works because the search
            // accepts only static methods.
            register.setAccessible(true);
            register.invoke(null, type, factory);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Failed to register legacy hedge block entity renderer", exception);
        }
    }

    private static Method findRendererFactoryRegisterMethod() throws NoSuchMethodException {
        // getDeclaredMethods returns no fixed order, so when several methods fit this signature
        // the one chosen is not determined by the code.
        for (Method method : class_5616.class.getDeclaredMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (Modifier.isStatic(method.getModifiers())
                    && method.getReturnType() == void.class
                    && parameters.length == 2
                    && class_2591.class.isAssignableFrom(parameters[0])
                    && class_5614.class.isAssignableFrom(parameters[1])) {
                return method;
            }
        }

        throw new NoSuchMethodException("BlockEntityRendererFactories register method");
    }
}
