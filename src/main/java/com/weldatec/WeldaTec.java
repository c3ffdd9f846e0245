/*
 * Mod entry point: onInitialize runs the sound, block, block-entity and item-group registrations
 * in that order and then logs once, while id builds every identifier in the MOD_ID namespace.
 */
package com.weldatec;

import com.weldatec.registry.WeldaTecBlockEntities;
import com.weldatec.registry.WeldaTecBlocks;
import com.weldatec.registry.WeldaTecItemGroups;
import com.weldatec.registry.WeldaTecSounds;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class WeldaTec implements ModInitializer {
    public static final String MOD_ID = "simple_hedge_mod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Changing MOD_ID changes the namespace of every identifier created through this helper.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        WeldaTecSounds.initialize();
        WeldaTecBlocks.initialize();
        WeldaTecBlockEntities.initialize();
        WeldaTecItemGroups.initialize();
        LOGGER.info("Initializing Simple Hedge Mod legacy 1.21.x target");
    }
}
