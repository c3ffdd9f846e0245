/*
 * Calls SimpleHedgeBlock's hooks directly on worlds built in the test, not through play. It covers
 * which floors hold a hedge, what the collision and outline shapes are for various entities,
 * slowing, adding and shearing flowers, drops and picked stacks, and the wither rose hedge's
 * particles. RecordingWorld captures the sounds and particle positions the hooks emit. The use
 * helper always acts on whatever block currently stands at POS, so successive calls see earlier
 * changes. StandInLoader.start must run first, because WeldaTecBlocks is read in every test.
 */
package com.weldatec.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weldatec.registry.WeldaTecBlocks;
import com.weldatec.registry.WeldaTecSounds;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The hooks the game calls on the mod's blocks, with the mod started by the stand-in loader. */
class HedgeBlockTest {
    /**
     * At y = 1, so the floor block at y = 0 below and the block above can both be set and named in
     * neighbour updates.
     */
    private static final class_2338 POS = new class_2338(0, 1, 0);

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        StandInLoader.start();
    }

    /** A world that records the sounds and particles the game would play and show. */
    private static final class RecordingWorld extends class_1937 {
        /**
         * Filled only by the two overrides below. Sounds played or particles shown by other paths
         * are not captured.
         */
        final List<class_3414> sounds = new ArrayList<>();
        final List<class_243> particles = new ArrayList<>();

        RecordingWorld(boolean client) {
            super(client);
        }

        @Override
        public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
            // Only the sound is kept. The player, position, category, volume and pitch are
            // dropped.
            sounds.add(sound);
        }

        @Override
        public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // Only the position is kept. The particle type and velocity are dropped.
            particles.add(new class_243(x, y, z));
        }
    }

    private static RecordingWorld worldWith(class_2248 block, boolean client) {
        RecordingWorld world = new RecordingWorld(client);
        world.method_8652(POS, block.method_9564(), 3);
        return world;
    }

    private static class_9062 use(class_1937 world, class_1799 stack, class_1657 player) {
        // Reads the state at POS on each call, so after a hedge flowers, the next use acts on the
        // flowering block. Uses hand field_5808 and a null hit argument.
        class_2680 state = world.method_8320(POS);
        return ((SimpleHedgeBlock) state.method_26204()).method_55765(stack, state, world, POS, player, class_1268.field_5808, null);
    }

    private static class_1657 creative(class_1937 world) {
        class_1657 player = new class_1657(world);
        // Sets the abilities flag that the tests named for creative rely on to show that flowers
        // are not used up and shears do not wear.
        player.method_31549().field_7477 = true;
        return player;
    }

    private static List<class_1792> items(List<class_1799> stacks) {
        return stacks.stream().map(class_1799::method_7909).toList();
    }

    @Test
    void aHedgeStandsOnHedgesTheTwoNamedBlocksAndDirtAndBecomesAirWhenItsFloorGoes() {
        class_2248 dirt = new class_2248(new class_4970.class_2251());
        // Adding dirt to the tag's values makes it count as a tagged floor. The tag is static, so
        // this stays true for later tests.
        class_3481.field_29822.values.add(dirt);
        RecordingWorld world = worldWith(WeldaTecBlocks.HEDGE, false);
        class_2680 hedge = world.method_8320(POS);
        SimpleHedgeBlock block = (SimpleHedgeBlock) hedge.method_26204();
        // The floors are a flowering hedge, two game blocks and the tagged dirt. Each one supports
        // the hedge, and an update from below returns the state unchanged.
        for (class_2248 floor : List.of(WeldaTecBlocks.HEDGE_POPPY, class_2246.field_10460, class_2246.field_10362, dirt)) {
            world.method_8652(POS.method_10074(), floor.method_9564(), 3);
            assertTrue(hedge.method_26184(world, POS));
            assertEquals(hedge, block.method_9559(hedge, class_2350.field_11033, floor.method_9564(), world, POS, POS.method_10074()));
        }

        // field_28678 is none of these floors, so method_26184 is false and the update from below
        // returns a state whose method_26215 is true.
        world.method_8652(POS.method_10074(), class_2246.field_28678.method_9564(), 3);
        assertFalse(hedge.method_26184(world, POS));
        class_2680 below = world.method_8320(POS.method_10074());
        assertTrue(block.method_9559(hedge, class_2350.field_11033, below, world, POS, POS.method_10074()).method_26215());
        // Only an update from below checks the floor.
        assertEquals(hedge, block.method_9559(hedge, class_2350.field_11036, below, world, POS, POS.method_10084()));
    }

    @Test
    void beesAndSneakingOrCrouchingPlayersPassThroughAndTheOutlineStaysFull() {
        class_1937 world = worldWith(WeldaTecBlocks.HEDGE, false);
        class_2680 state = world.method_8320(POS);
        SimpleHedgeBlock hedge = (SimpleHedgeBlock) state.method_26204();
        class_1657 sneaking = new class_1657(world);
        sneaking.sneaking = true;
        class_1657 crouching = new class_1657(world);
        crouching.pose = class_4050.field_18081;
        // For a bee, a sneaking player and a player in pose field_18081, the collision shape is
        // empty while the outline keeps its size.
        for (class_1297 entity : List.of(new class_4466(world), sneaking, crouching)) {
            assertTrue(hedge.method_9549(state, world, POS, new class_3727(entity)).method_1110());
            assertFalse(hedge.method_9530(state, world, POS, new class_3727(entity)).method_1110());
        }
        // A plain player and the context from method_16194 get a non-empty collision shape.
        assertFalse(hedge.method_9549(state, world, POS, new class_3727(new class_1657(world))).method_1110());
        assertFalse(hedge.method_9549(state, world, POS, class_3726.method_16194()).method_1110());
    }

    @Test
    void entitiesInsideAreSlowedButItemEntitiesAndBeesAreNot() {
        class_1937 world = worldWith(WeldaTecBlocks.HEDGE, false);
        class_2680 state = world.method_8320(POS);
        class_1657 player = new class_1657(world);
        class_4466 bee = new class_4466(world);
        class_1542 item = new class_1542(world, new class_1799(class_1802.field_8491));
        for (class_1297 entity : List.of(player, bee, item)) {
            ((SimpleHedgeBlock) state.method_26204()).method_9548(state, world, POS, entity);
        }
        // Only the player is slowed, by 0.92 across and 0.98 up and down. The bee and the item
        // entity keep a null multiplier, because nothing sets it.
        assertEquals(new class_243(0.92, 0.98, 0.92), player.movementMultiplier);
        assertNull(bee.movementMultiplier);
        assertNull(item.movementMultiplier);
    }

    @Test
    void aFlowerTurnsAPlainHedgeIntoItsFloweringHedgeOnTheServer() {
        class_1937 world = worldWith(WeldaTecBlocks.HEDGE, false);
        class_1799 poppy = new class_1799(class_1802.field_8880);
        // On the server, a non-creative player's poppy turns the plain hedge into HEDGE_POPPY and
        // the stack drops from 1 to 0.
        assertEquals(class_9062.field_47728, use(world, poppy, new class_1657(world)));
        assertEquals(WeldaTecBlocks.HEDGE_POPPY, world.method_8320(POS).method_26204());
        assertEquals(0, poppy.count);
    }

    @Test
    void addingAFlowerKeepsItOnTheClientAndInCreativeAndPassesOtherwise() {
        class_1937 client = worldWith(WeldaTecBlocks.HEDGE, true);
        class_1799 poppy = new class_1799(class_1802.field_8880);
        // The client also returns field_47728, but the block stays plain and the poppy stays at 1.
        assertEquals(class_9062.field_47728, use(client, poppy, new class_1657(client)));
        assertEquals(WeldaTecBlocks.HEDGE, client.method_8320(POS).method_26204());
        assertEquals(1, poppy.count);

        class_1937 server = worldWith(WeldaTecBlocks.HEDGE, false);
        // Shears on a plain hedge return field_47731. The creative player's poppy then changes the
        // block but keeps its count at 1.
        assertEquals(class_9062.field_47731, use(server, new class_1799(class_1802.field_8868), new class_1657(server)));
        assertEquals(class_9062.field_47728, use(server, poppy, creative(server)));
        assertEquals(1, poppy.count);
        // The hedge now flowers: another flower passes and changes nothing.
        assertEquals(class_9062.field_47731, use(server, new class_1799(class_1802.field_8491), new class_1657(server)));
        assertEquals(WeldaTecBlocks.HEDGE_POPPY, server.method_8320(POS).method_26204());
    }

    @Test
    void shearsTurnAFloweringHedgeBackDropItsFlowerPlayTheSoundAndWear() {
        RecordingWorld world = worldWith(WeldaTecBlocks.HEDGE_DANDELION, false);
        class_1799 shears = new class_1799(class_1802.field_8868);
        // One use on the server turns the hedge plain, plays HEDGE_SHEAR once, spawns the
        // dandelion as the first entity and raises the shears' damage from 0 to 1.
        assertEquals(class_9062.field_47728, use(world, shears, new class_1657(world)));
        assertEquals(WeldaTecBlocks.HEDGE, world.method_8320(POS).method_26204());
        assertEquals(List.of(WeldaTecSounds.HEDGE_SHEAR), world.sounds);
        assertEquals(class_1802.field_8491, ((class_1542) world.entities.get(0)).stack.method_7909());
        assertEquals(1, shears.damage);
    }

    @Test
    void creativeShearsDoNotWearAndTheClientChangesNothing() {
        RecordingWorld server = worldWith(WeldaTecBlocks.HEDGE_DANDELION, false);
        class_1799 shears = new class_1799(class_1802.field_8868);
        // In creative, the block still changes but the damage stays 0.
        assertEquals(class_9062.field_47728, use(server, shears, creative(server)));
        assertEquals(WeldaTecBlocks.HEDGE, server.method_8320(POS).method_26204());
        assertEquals(0, shears.damage);

        RecordingWorld client = worldWith(WeldaTecBlocks.HEDGE_DANDELION, true);
        // The same shears, still at damage 0, are used on the client: field_47728 is returned, yet
        // the block, the sounds and the entities are unchanged.
        assertEquals(class_9062.field_47728, use(client, shears, new class_1657(client)));
        assertEquals(WeldaTecBlocks.HEDGE_DANDELION, client.method_8320(POS).method_26204());
        assertTrue(client.sounds.isEmpty() && client.entities.isEmpty());
    }

    @Test
    void aHedgeDropsAndPicksAsItselfAFloweringHedgeAlsoDropsAndPicksAsItsFlower() {
        class_1937 world = new class_1937(false);
        SimpleHedgeBlock hedge = (SimpleHedgeBlock) WeldaTecBlocks.HEDGE;
        SimpleHedgeBlock poppyHedge = (SimpleHedgeBlock) WeldaTecBlocks.HEDGE_POPPY;
        class_1792 hedgeItem = hedge.method_8389();
        // An empty loot builder is enough. The plain hedge drops its item. The poppy hedge drops
        // the hedge item first, then the poppy.
        assertEquals(List.of(hedgeItem), items(hedge.method_9560(hedge.method_9564(), new class_8567.class_8568())));
        assertEquals(List.of(hedgeItem, class_1802.field_8880),
                items(poppyHedge.method_9560(poppyHedge.method_9564(), new class_8567.class_8568())));
        // The picked stack is the hedge item for the plain hedge and the poppy for the flowering
        // one.
        assertEquals(hedgeItem, hedge.method_9574(world, POS, hedge.method_9564()).method_7909());
        assertEquals(class_1802.field_8880, poppyHedge.method_9574(world, POS, poppyHedge.method_9564()).method_7909());
    }

    @Test
    void onlyTheWitherRoseHedgeGivesOffSmokeAtMostThreeParticlesInsideItsBlock() {
        RecordingWorld world = new RecordingWorld(true);
        // Every coin flip succeeds and every double is 0.5. Any particle then lands at POS (0, 1,
        // 0) plus 0.5 on each axis, that is (0.5, 1.5, 0.5).
        class_5819 always = new class_5819() {
            @Override
            public boolean method_43056() {
                return true;
            }

            @Override
            public double method_43058() {
                return 0.5;
            }
        };
        // The poppy hedge adds nothing, so the three recorded points all come from the wither rose
        // hedge.
        WeldaTecBlocks.HEDGE_POPPY.method_9496(WeldaTecBlocks.HEDGE_POPPY.method_9564(), world, POS, always);
        WeldaTecBlocks.HEDGE_WITHER_ROSE.method_9496(WeldaTecBlocks.HEDGE_WITHER_ROSE.method_9564(), world, POS, always);
        assertEquals(List.of(new class_243(0.5, 1.5, 0.5), new class_243(0.5, 1.5, 0.5), new class_243(0.5, 1.5, 0.5)), world.particles);
    }
}
