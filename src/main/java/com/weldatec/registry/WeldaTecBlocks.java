/*
 * Registers the plain hedge and fourteen flowering variants, each with a class_1747 block item
 * under the same id. All of them share one settings recipe. Two interaction handlers convert
 * between the kinds. A flower item used on the plain hedge turns it into the matching flowering
 * hedge and uses up one flower. Shears used on a flowering hedge turn it back, play HEDGE_SHEAR,
 * drop the flower and damage the shears. Both handlers rely on lookup maps that
 * registerFloweringHedge fills while the static fields initialize.
 */
package com.weldatec.registry;

import com.weldatec.WeldaTec;
import com.weldatec.block.FloweredHedgeBlock;
import com.weldatec.block.SimpleHedgeBlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.minecraft.class_9062;

public final class WeldaTecBlocks {
	/**
	 * These collections must stay above the block fields: static initializers run in textual
	 * order, so moved below, registerFloweringHedge would meet null maps.
	 */
	private static final Map<class_1792, FloweredHedgeBlock> FLOWERING_HEDGES_BY_FLOWER = new HashMap<>();
	/**
	 * Each flowering block maps to itself, which gives a typed lookup from a state's block and
	 * yields null for the plain hedge or any foreign block.
	 */
	private static final Map<class_2248, FloweredHedgeBlock> FLOWERING_HEDGES_BY_BLOCK = new HashMap<>();
	/**
	 * Keeps registration order; it backs floweringHedgeBlocks and, through it, the block set given
	 * to the hedge block entity type.
	 */
	private static final List<class_2248> FLOWERING_HEDGES = new ArrayList<>();

	public static final class_2248 HEDGE = register("hedge", new SimpleHedgeBlock(createHedgeSettings()));
	public static final class_2248 HEDGE_DANDELION = registerFloweringHedge("flowering_dandelion_hedge", class_1802.field_8491);
	public static final class_2248 HEDGE_POPPY = registerFloweringHedge("flowering_poppy_hedge", class_1802.field_8880);
	public static final class_2248 HEDGE_BLUE_ORCHID = registerFloweringHedge("flowering_blue_orchid_hedge", class_1802.field_17499);
	public static final class_2248 HEDGE_ALLIUM = registerFloweringHedge("flowering_allium_hedge", class_1802.field_17500);
	public static final class_2248 HEDGE_AZURE_BLUET = registerFloweringHedge("flowering_azure_bluet_hedge", class_1802.field_17501);
	public static final class_2248 HEDGE_RED_TULIP = registerFloweringHedge("flowering_red_tulip_hedge", class_1802.field_17502);
	public static final class_2248 HEDGE_ORANGE_TULIP = registerFloweringHedge("flowering_orange_tulip_hedge", class_1802.field_17509);
	public static final class_2248 HEDGE_WHITE_TULIP = registerFloweringHedge("flowering_white_tulip_hedge", class_1802.field_17510);
	public static final class_2248 HEDGE_PINK_TULIP = registerFloweringHedge("flowering_pink_tulip_hedge", class_1802.field_17511);
	public static final class_2248 HEDGE_OXEYE_DAISY = registerFloweringHedge("flowering_oxeye_daisy_hedge", class_1802.field_17512);
	public static final class_2248 HEDGE_CORNFLOWER = registerFloweringHedge("flowering_cornflower_hedge", class_1802.field_17513);
	public static final class_2248 HEDGE_LILY_OF_THE_VALLEY = registerFloweringHedge("flowering_lily_of_the_valley_hedge", class_1802.field_17514);
	public static final class_2248 HEDGE_WITHER_ROSE = registerFloweringHedge("flowering_wither_rose_hedge", class_1802.field_17515);
	public static final class_2248 HEDGE_TORCHFLOWER = registerFloweringHedge("flowering_torchflower_hedge", class_1802.field_42695);
	/**
	 * These stay null and are never put in the lookup maps, so no flower item converts a hedge
	 * into them.
	 */
	public static final class_2248 HEDGE_CLOSED_EYEBLOSSOM = null;
	public static final class_2248 HEDGE_OPEN_EYEBLOSSOM = null;

	private WeldaTecBlocks() {
	}

	public static void initialize() {
	}

	public static List<class_2248> floweringHedgeBlocks() {
		// Returns an unmodifiable snapshot, so callers cannot alter the registration list.
		return List.copyOf(FLOWERING_HEDGES);
	}

	private static class_2248 register(String path, class_2248 block) {
		class_2960 identifier = WeldaTec.id(path);
		// The block and its item share one identifier; the block is registered before the item
		// that wraps it.
		class_2378.method_10230(class_7923.field_41175, identifier, block);
		class_2378.method_10230(class_7923.field_41178, identifier, new class_1747(block, new class_1792.class_1793()));
		return block;
	}

	private static FloweredHedgeBlock registerFloweringHedge(String path, class_1792 flowerItem) {
		FloweredHedgeBlock block = new FloweredHedgeBlock(createHedgeSettings(), flowerItem);
		register(path, block);
		// A second variant registered for the same flower item would replace the earlier map
		// entry.
		FLOWERING_HEDGES_BY_FLOWER.put(flowerItem, block);
		FLOWERING_HEDGES_BY_BLOCK.put(block, block);
		FLOWERING_HEDGES.add(block);
		return block;
	}

	private static class_4970.class_2251 createHedgeSettings() {
		// Copies class_2246.field_28678's settings and chains overrides; the last three predicates
		// return false for every state, world and position.
		return class_4970.class_2251.method_9630(class_2246.field_28678)
				.method_31710(class_3620.field_16004)
				.method_9632(0.4F)
				.method_9626(class_2498.field_11535)
				.method_9640()
				.method_22488()
				.method_9624()
				.method_26236((state, world, pos) -> false)
				.method_26243((state, world, pos) -> false)
				.method_26245((state, world, pos) -> false);
	}

	public static class_9062 tryAddFlower(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player) {
		// Keyed by the held stack's item, so a non-flower item gives null.
		FloweredHedgeBlock floweringHedge = FLOWERING_HEDGES_BY_FLOWER.get(stack.method_7909());
		// Only the plain HEDGE accepts a flower, so a hedge that is already flowering is passed
		// over with field_47731.
		if (floweringHedge == null || !state.method_27852(HEDGE)) {
			return class_9062.field_47731;
		}

		// The block swap and the use of one item happen only when method_8608 is false, yet
		// field_47728 is returned in both cases.
		if (!world.method_8608()) {
			world.method_8652(pos, floweringHedge.method_9564(), class_2248.field_31036);
			stack.method_57008(1, player);
		}

		return class_9062.field_47728;
	}

	public static class_9062 tryShearFloweringHedge(
			class_1799 stack,
			class_2680 state,
			class_1937 world,
			class_2338 pos,
			class_1657 player,
			class_1268 hand
	) {
		// Any stack that is not class_1802.field_8868 is passed over before the block is checked.
		if (!stack.method_31574(class_1802.field_8868)) {
			return class_9062.field_47731;
		}

		FloweredHedgeBlock floweringHedge = FLOWERING_HEDGES_BY_BLOCK.get(state.method_26204());
		if (floweringHedge == null) {
			return class_9062.field_47731;
		}

		if (!world.method_8608()) {
			// The plain hedge's default state is written first, then the sound plays at pos with a
			// null player, then one stack of the variant's flower item goes to method_9577.
			world.method_8652(pos, HEDGE.method_9564(), class_2248.field_31036);
			world.method_8396(null, pos, WeldaTecSounds.HEDGE_SHEAR, class_3419.field_15245, 1.0F, 1.0F);
			class_2248.method_9577(world, pos, new class_1799(floweringHedge.getFlowerItem()));
			// Damage is skipped when the player's method_31549().field_7477 flag is set.
			if (!player.method_31549().field_7477) {
				damageShears(stack, player, hand);
			}
		}

		return class_9062.field_47728;
	}

	// The damage overload taking an equipment slot is looked up reflectively.
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void damageShears(class_1799 stack, class_1657 player, class_1268 hand) {
		try {
			// The slot enum is loaded by name, and the constant is chosen by name:
			// class_1268.field_5808 gives MAINHAND, any other hand gives OFFHAND.
			Class<?> equipmentSlotType = Class.forName("net.minecraft.class_1304");
			Object equipmentSlot = Enum.valueOf(
					(Class<Enum>) equipmentSlotType,
					hand == class_1268.field_5808 ? "MAINHAND" : "OFFHAND"
			);
			// Calls the three-argument method_7970 with an amount of 1; if it cannot be found or
			// invoked, the interaction fails with IllegalStateException.
			class_1799.class.getMethod("method_7970", int.class, class_1309.class, equipmentSlotType)
					.invoke(stack, 1, player, equipmentSlot);
		} catch (ReflectiveOperationException exception) {
			throw new IllegalStateException("Failed to damage shears", exception);
		}
	}
}
