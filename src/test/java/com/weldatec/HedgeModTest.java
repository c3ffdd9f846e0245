/*
 * Checks the mod as a whole after StandInLoader.start() has run its entrypoints: what lands in the
 * registries, the item tab, the client colour and layer hooks, what players and bees do near
 * hedges, where the block entity renderer draws, the breaking overlay path and the asset files on
 * the class path. The tests share static state: the registries filled by start and the client
 * object from class_310.method_1551(), whose model renderer recordDrawing replaces and never
 * restores. Because start must run before any registry or WeldaTecBlocks field is read, it is
 * called in @BeforeAll. Each world is built fresh with a hedge at ORIGIN.
 */
package com.weldatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldatec.block.entity.SimpleHedgeBlockEntity;
import com.weldatec.client.render.block.entity.SimpleHedgeBlockEntityRenderer;
import com.weldatec.registry.WeldaTecBlockEntities;
import com.weldatec.registry.WeldaTecBlocks;
import com.weldatec.registry.WeldaTecItemGroups;
import com.weldatec.registry.WeldaTecSounds;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod as the stand-in loader starts it: registrations, client hooks, mixins, drawing and assets. */
class HedgeModTest {
    /**
     * Each world built here puts its hedge at this position. The renderer test reads light by y,
     * so y = 0 is this block and y = 1 is the one above.
     */
    private static final class_2338 ORIGIN = new class_2338(0, 0, 0);
    /** A player standing against the hedge's east face, touching it only at x = 1. */
    private static final class_238 FLUSH = new class_238(1, 0, 0.2, 1.6, 1.8, 0.8);
    /**
     * Same height and depth as FLUSH but spanning x 3 to 3.6, two blocks clear of the face at x =
     * 1, so only the contact changes when a test swaps FLUSH for this.
     */
    private static final class_238 AWAY = new class_238(3, 0, 0.2, 3.6, 1.8, 0.8);

    @BeforeAll
    static void start() throws ReflectiveOperationException {
        // start returns at once after its first call, so HedgeBlockTest calling it too does not
        // register anything twice.
        StandInLoader.start();
    }

    /**
     * Keeps only ids in the mod's namespace, so game blocks such as class_2246.field_10460 are
     * left out. The startup test expects 15 ids, and the per-block loops below run over exactly
     * these.
     */
    private static List<class_2960> blockIds() {
        return class_7923.field_41175.entries.keySet().stream().filter(id -> id.namespace().equals(WeldaTec.MOD_ID)).toList();
    }

    /**
     * The client flag picks the side under test. The wither test depends on it, because effects
     * are expected only on the server side.
     */
    private static class_1937 worldWith(class_2248 hedge, boolean client) {
        class_1937 world = new class_1937(client);
        world.method_8652(ORIGIN, hedge.method_9564(), 3);
        return world;
    }

    /**
     * The box is set directly, so the player touches the hedge at ORIGIN from the first tick
     * without having to move.
     */
    private static class_1657 flushPlayer(class_1937 world) {
        class_1657 player = new class_1657(world);
        player.box = FLUSH;
        return player;
    }

    /** Hands the client's block render manager a model renderer that records where it draws. */
    private static List<class_2338> recordDrawing() {
        // The list is created anew on each call. Tests that check drawing call this first, so they
        // never see positions from earlier tests.
        List<class_2338> drawnAt = new ArrayList<>();
        // Replaces the model renderer on the shared client's block render manager. The replacement
        // outlives the test.
        class_310.method_1551().method_1541().modelRenderer = new class_778() {
            @Override
            public void method_3374(class_1920 world, class_1087 model, class_2680 state, class_2338 pos, class_4587 matrices,
                    class_4588 vertexConsumer, boolean cull, class_5819 random, long seed, int overlay) {
                // Only the position is kept and every other argument is ignored, so the list tells
                // where and how often method_3374 ran, not what was drawn.
                drawnAt.add(pos);
            }
        };
        return drawnAt;
    }

    @Test
    void startRegistersTheSoundTheBlocksWithItemsTheBlockEntityTypeAndTheTab() {
        // Checks both directions: the registry maps the id to the sound, and the sound reports
        // that same id.
        assertEquals(WeldaTecSounds.HEDGE_SHEAR, class_7923.field_41172.entries.get(WeldaTec.id("hedge_shear")));
        assertEquals(WeldaTec.id("hedge_shear"), WeldaTecSounds.HEDGE_SHEAR.id());
        assertEquals(15, blockIds().size());
        assertTrue(blockIds().contains(WeldaTec.id("flowering_lily_of_the_valley_hedge")));
        class_2591<?> type = class_7923.field_41181.entries.get(WeldaTec.id("hedge"));
        assertSame(WeldaTecBlockEntities.HEDGE, type);
        // For each mod block, three things are checked. The item registry holds, under the same
        // id, exactly the block's own item. The one block entity type accepts the block's default
        // state. That type creates a SimpleHedgeBlockEntity for it.
        for (class_2960 id : blockIds()) {
            class_2248 block = class_7923.field_41175.entries.get(id);
            assertSame(class_7923.field_41178.entries.get(id), block.method_8389());
            assertTrue(type.method_20526(block.method_9564()));
            assertInstanceOf(SimpleHedgeBlockEntity.class, type.method_11032(ORIGIN, block.method_9564()));
        }
        assertSame(WeldaTecItemGroups.MAIN, class_7923.field_44687.entries.get(WeldaTec.id("main")));
    }

    @Test
    void theModsTabListsAndShowsTheHedgeUnderItsName() {
        class_1792 hedge = WeldaTecBlocks.HEDGE.method_8389();
        // method_47306 fills the tab's entries, and method_47313 is read only after it.
        WeldaTecItemGroups.MAIN.method_47306(new class_1761.class_8128());
        // The tab holds exactly one entry, the plain hedge's item.
        assertEquals(List.of(hedge), WeldaTecItemGroups.MAIN.method_47313().stream().map(class_1799::method_7909).toList());
        assertSame(hedge, WeldaTecItemGroups.MAIN.icon.get().method_7909());
        // The key follows itemGroup.<namespace>.main. The asset test checks that the lang file
        // defines it.
        assertEquals(class_2561.method_43471("itemGroup.simple_hedge_mod.main"), WeldaTecItemGroups.MAIN.displayName);

        // ItemGroupsMixin's ordinals count vanilla's entries, which the stand-in lacks: it finds nothing and stays quiet.
        List<class_1792> natural = new ArrayList<>();
        class_7706.method_51334(new class_1761.class_8128(), item -> natural.add(item.method_8389()));
        // The callback saw only field_28651, so no hedge item was added to the game's own tab
        // lists.
        assertEquals(List.of(class_1802.field_28651), natural);
    }

    @Test
    void clientStartRegistersTheRendererColoursAndCutoutLayerOfAllFifteenHedges() {
        // The factory built from a fresh context maps the mod's block entity type to its renderer.
        assertInstanceOf(SimpleHedgeBlockEntityRenderer.class,
                class_5616.method_32146(new class_5614.class_5615()).get(WeldaTecBlockEntities.HEDGE));
        class_310 client = class_310.method_1551();
        class_638 world = new class_638();
        for (class_2960 id : blockIds()) {
            class_2248 block = class_7923.field_41175.entries.get(id);
            // With a world and position, the block colour equals class_1163.method_4966 at that
            // spot. Without them (next line), it falls back to the fixed 0x48B518, which the item
            // colour also returns for tint index 0.
            assertEquals(class_1163.method_4966(world, ORIGIN), client.method_1505().method_1697(block.method_9564(), world, ORIGIN, 0));
            assertEquals(0x48B518, client.method_1505().method_1697(block.method_9564(), null, null, 0));
            assertEquals(0x48B518, client.itemColors.method_1704(new class_1799(block), 0));
            // The layer map holds method_23581's layer for each of the 15 blocks.
            assertSame(class_1921.method_23581(), class_4696.field_21469.get(block));
        }
    }

    @Test
    void aPlayerFlushAgainstAHedgeCrouchesAndIsHeldForTwoMoreTicks() {
        class_1657 player = flushPlayer(worldWith(WeldaTecBlocks.HEDGE, false));
        player.sprinting = true;
        // One call while flush turns sneaking on, clears sprinting and sets pose field_18081. The
        // next two lines show that pose field_18076 no longer fits.
        player.method_5773();
        assertTrue(player.sneaking);
        assertFalse(player.sprinting);
        assertEquals(class_4050.field_18081, player.pose);
        assertFalse(player.method_52558(class_4050.field_18076));
        assertTrue(player.method_52558(class_4050.field_18081));

        // The player is moved away, and the test clears sneaking before each call. Tick 1 sets
        // sneaking again and field_18076 still does not fit. Tick 2 sets sneaking again and
        // field_18076 now fits. Tick 3 leaves sneaking false.
        player.box = AWAY;
        for (int tick = 1; tick <= 2; tick++) {
            player.sneaking = false;
            player.method_5773();
            assertTrue(player.sneaking);
            assertEquals(tick == 2, player.method_52558(class_4050.field_18076));
        }
        player.sneaking = false;
        player.method_5773();
        assertFalse(player.sneaking);
    }

    @Test
    void spectatorsAreNeverHeld() {
        class_1657 spectator = flushPlayer(worldWith(WeldaTecBlocks.HEDGE, false));
        // With the spectator flag set, a flush player is not made to sneak and keeps pose
        // field_18076.
        spectator.spectator = true;
        spectator.method_5773();
        assertFalse(spectator.sneaking);
        assertEquals(class_4050.field_18076, spectator.pose);
        assertTrue(spectator.method_52558(class_4050.field_18076));
    }

    @Test
    void theWitherRoseHedgeWithersATouchingPlayerOnlyOnTheServerOffPeacefulWhenItCanTakeDamage() {
        class_1657 touching = flushPlayer(worldWith(WeldaTecBlocks.HEDGE_WITHER_ROSE, false));
        touching.method_5773();
        // One tick flush against the wither rose hedge on the server gives exactly one effect,
        // field_5920 with value 40.
        assertEquals(List.of(new class_1293(class_1294.field_5920, 40)), touching.effects);

        // Each of these three players differs from the touching one in a single condition: a
        // client world, difficulty field_5801, or method_33190 returning false. Each still sneaks
        // at the last check, so only the effect depends on these conditions.
        class_1657 onClient = flushPlayer(worldWith(WeldaTecBlocks.HEDGE_WITHER_ROSE, true));
        class_1937 peaceful = worldWith(WeldaTecBlocks.HEDGE_WITHER_ROSE, false);
        peaceful.difficulty = class_1267.field_5801;
        class_1657 onPeaceful = flushPlayer(peaceful);
        class_1657 invulnerable = new class_1657(worldWith(WeldaTecBlocks.HEDGE_WITHER_ROSE, false)) {
            @Override
            public boolean method_33190() {
                return false;
            }
        };
        invulnerable.box = FLUSH;
        for (class_1657 player : List.of(onClient, onPeaceful, invulnerable)) {
            player.method_5773();
            assertTrue(player.effects.isEmpty());
            assertTrue(player.sneaking);
        }
    }

    @Test
    void beesCountFloweringHedgesAsFlowersAndNothingElse() {
        // A dandelion hedge at ORIGIN next to a plain hedge at ORIGIN.method_10078(). The bee
        // accepts the first as a flower and refuses the second.
        class_1937 world = worldWith(WeldaTecBlocks.HEDGE_DANDELION, false);
        world.method_8652(ORIGIN.method_10078(), WeldaTecBlocks.HEDGE.method_9564(), 3);
        class_4466 bee = new class_4466(world);
        assertTrue(bee.method_23992(ORIGIN));
        assertFalse(bee.method_23992(ORIGIN.method_10078()));
    }

    @Test
    void theRendererDrawsTheHedgeAtTheHalfWithTheBrighterSideTiesGoingToTheTop() {
        // Index 0 is ORIGIN's light and index 1 the block above's. Any other y would throw. Light
        // types other than field_9284 read as 0.
        int[] lightByY = new int[2];
        class_638 world = new class_638() {
            @Override
            public int method_8314(class_1944 type, class_2338 pos) {
                return type == class_1944.field_9284 ? lightByY[pos.method_10264()] : 0;
            }
        };
        world.method_8652(ORIGIN, WeldaTecBlocks.HEDGE.method_9564(), 3);
        class_310.method_1551().field_1687 = world;
        SimpleHedgeBlockEntity hedge = (SimpleHedgeBlockEntity) world.method_8321(ORIGIN);
        SimpleHedgeBlockEntityRenderer renderer = new SimpleHedgeBlockEntityRenderer(new class_5614.class_5615());
        List<class_2338> drawnAt = recordDrawing();
        // Each pair is (lower, upper). {9, 4} draws at ORIGIN. {4, 9} draws one above. The tie {7,
        // 7} also draws one above, which gives the expected list below.
        for (int[] light : new int[][] {{9, 4}, {4, 9}, {7, 7}}) {
            System.arraycopy(light, 0, lightByY, 0, 2);
            renderer.method_3569(hedge, 0, new class_4587(), layer -> null, 0, 0);
        }
        assertEquals(List.of(ORIGIN, ORIGIN.method_10084(), ORIGIN.method_10084()), drawnAt);

        // A block entity with no world draws nothing.
        renderer.method_3569(new SimpleHedgeBlockEntity(ORIGIN, hedge.method_11010()), 0, new class_4587(), layer -> null, 0, 0);
        assertEquals(3, drawnAt.size());
    }

    @Test
    void aHedgesBreakingOverlayGoesThroughTheModelRendererWhileOtherBlocksKeepTheGames() {
        List<class_2338> drawnAt = recordDrawing();
        class_776 manager = class_310.method_1551().method_1541();
        class_1937 world = new class_1937(true);
        // The hedge's breaking overlay reaches the recording renderer at ORIGIN. The game block's
        // overlay one above does not, so only ORIGIN is listed.
        manager.method_23071(WeldaTecBlocks.HEDGE_POPPY.method_9564(), ORIGIN, world, new class_4587(), null);
        manager.method_23071(class_2246.field_10460.method_9564(), ORIGIN.method_10084(), world, new class_4587(), null);
        assertEquals(List.of(ORIGIN), drawnAt);
    }

    private static URL asset(String path) {
        // Returns null when the resource is missing, which the assertNotNull checks rely on. json
        // fails with an exception instead.
        return HedgeModTest.class.getResource("/assets/simple_hedge_mod/" + path);
    }

    private static JsonObject json(String path) throws IOException {
        // The stream is read as UTF-8 and closed by try-with-resources even when parsing throws.
        try (Reader reader = new InputStreamReader(asset(path).openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    @Test
    void everyRegisteredBlockHasItsAssetsAndTheTabAndSoundHaveTheirs() throws IOException {
        JsonObject lang = json("lang/en_us.json");
        for (class_2960 id : blockIds()) {
            // For id "hedge" this is "simple_hedge_mod:block/hedge". The blockstate's "" variant,
            // the block model's "all" texture and the item model's parent must all name it, and
            // the block model must have minecraft:block/leaves as its parent.
            String model = "simple_hedge_mod:block/" + id.path();
            assertTrue(lang.has("block.simple_hedge_mod." + id.path()), id.path());
            assertEquals(model, json("blockstates/" + id.path() + ".json").getAsJsonObject("variants")
                    .getAsJsonObject("").get("model").getAsString());
            JsonObject blockModel = json("models/block/" + id.path() + ".json");
            assertEquals("minecraft:block/leaves", blockModel.get("parent").getAsString());
            assertEquals(model, blockModel.getAsJsonObject("textures").get("all").getAsString());
            assertEquals(model, json("models/item/" + id.path() + ".json").get("parent").getAsString());
            assertNotNull(asset("textures/block/" + id.path() + ".png"), id.path());
        }
        assertTrue(lang.has("itemGroup.simple_hedge_mod.main"));
        assertEquals("simple_hedge_mod:hedge_shear",
                json("sounds.json").getAsJsonObject("hedge_shear").getAsJsonArray("sounds").get(0).getAsString());
        assertNotNull(asset("sounds/hedge_shear.ogg"));
    }
}
