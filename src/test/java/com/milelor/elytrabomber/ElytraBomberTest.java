/*
 * Runs the mod end to end in the stub game: each test writes a common config into a temporary
 * folder, builds a Main that loads the mod from it, plays typed commands, then checks the server
 * level's TNT, the shared inventory and the client player's messages.
 */
package com.milelor.elytrabomber;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.milelor.elytrabomber.client.BomberKeyHandler;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client's last drop tick is static, so tests press 20 ticks or more apart. */
class ElytraBomberTest {

    static final String BOMBS_AWAY = "\u00a76\ud83d\udca3 Bombs away!";

    /**
     * A new folder is made for each test, so one test's config never leaks into another.
     */
    @TempDir
    Path dir;

    Main play(String config, String... commands) throws Exception {
        // The config is read as soon as Main is built, so it has to be written first, and every
        // value goes under the bombing table.
        Files.writeString(dir.resolve("elytrabomber-common.toml"), "[bombing]\n" + config);
        Main game = new Main(dir);
        for (String command : commands) game.play(command);
        return game;
    }

    static List<String> tnt(Main game) {
        return game.serverLevel.entities.stream().map(Object::toString).toList();
    }

    @Test
    void loadingRegistersThePayloadAndTheKey() throws Exception {
        Main game = play("");
        assertEquals("1.0.0", game.payloads.registered.get(BomberNetwork.DropTntPacket.TYPE).version());
        assertEquals(List.of(BomberKeyHandler.BOMBER_CATEGORY), game.keys.categories);
        var key = game.keys.mappings.get(0);
        assertEquals("key.elytrabomber.drop_tnt 71 elytrabomber:category", key.name + " " + key.key + " " + key.category.id());
    }

    @Test
    void pressWhileGlidingDropsTntWithThePlayersVelocity() throws Exception {
        Main game = play("", "give 1", "give 1", "fly 1 -0.5 0.4", "wait 1000", "press");
        // Y is one below the player's 64. The velocity is the player's horizontal (1, 0.4) scaled
        // by 0.8, with -0.1 in place of the player's -0.5.
        assertEquals(List.of("TNT at (0.0, 63.0, 0.0), fuse 80, velocity (0.8, -0.1, 0.32)"), tnt(game));
        assertEquals(game.serverPlayer, ((PrimedTnt) game.serverLevel.entities.get(0)).owner);
        assertEquals(List.of(ItemStack.EMPTY, 1, List.of(BOMBS_AWAY)), List.of(game.inventory.getItem(0), game.tntLeft(), game.player.messages));
    }

    @Test
    void configChangesTheDrop() throws Exception {
        Main game = play("fuseTicks = 40\ndropVelocityMultiplier = 2.0", "give 1", "fly 1 -0.5 0.4", "wait 2000", "press");
        assertEquals(List.of("TNT at (0.0, 63.0, 0.0), fuse 40, velocity (2.0, -0.1, 0.8)"), tnt(game));
    }

    @Test
    void clientSendsOnlyWhileGlidingWithTntAndOffCooldown() throws Exception {
        // The fourth press comes 19 ticks after the third (one press tick plus 18 waited), so it
        // gives no message and no TNT; the fifth, at 20 ticks, goes through.
        Main game = play("", "press", "fly 1 0 0", "wait 3000", "press", "give 3", "wait 99", "press", "wait 18", "press", "press");
        assertEquals(List.of("\u00a7c\u2708 You need to be flying with an elytra to drop TNT!", "\u00a7c\ud83d\udca3 No TNT in inventory!",
            BOMBS_AWAY, BOMBS_AWAY), game.player.messages);
        assertEquals(List.of(2, 1), List.of(tnt(game).size(), game.tntLeft()));
    }

    @Test
    void serverFollowsItsOwnConfig() throws Exception {
        // The presses are 20 ticks apart. That is past the client's wait, so both messages show,
        // but inside the server's 40, so only one TNT spawns.
        Main game = play("cooldownTicks = 40", "give 2", "fly 1 0 0", "wait 4000", "press", "wait 19", "press");
        assertEquals(List.of(BOMBS_AWAY, BOMBS_AWAY), game.player.messages);
        assertEquals(List.of(1, 1), List.of(tnt(game).size(), game.tntLeft()));

        game = play("requireTntInInventory = false\ninheritPlayerVelocity = false", "give 1", "fly 1 0 0", "wait 5000", "press");
        assertEquals(List.of("TNT at (0.0, 63.0, 0.0), fuse 80, velocity (0.0, -0.1, 0.0)"), tnt(game));
        assertEquals(1, game.tntLeft());
    }
}
