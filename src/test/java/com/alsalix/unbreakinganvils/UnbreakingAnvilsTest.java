/*
 * Runs the plug-in on the stub server and checks its printed output. Each test starts a fresh
 * server in a temporary folder and feeds it script lines: a leading slash means the player sends a
 * command, place sets a block and aims the player at it, and use takes an anvil result. Stopping
 * and starting again checks what was saved.
 */
package com.alsalix.unbreakinganvils;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UnbreakingAnvilsTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    Bukkit server;

    @Before public void start() throws Exception { server = new Bukkit(folder.getRoot()); }

    void expect(String part, String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        for (String line : lines) server.line(line);
        // System.out is restored before asserting, so the failure message reaches the real
        // console.
        System.setOut(console);
        assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains(part));
    }

    @Test public void info() throws Exception {
        expect("§8[§6UnbreakingAnvils§8] §fUnbreaking Anvils", "/anvil");
    }

    @Test public void set() throws Exception {
        expect("§aThis is now", "place 1 64 0 ANVIL", "/anvil set");
        // The server carries over between expect calls, so the player still aims at the anvil
        // placed in the previous call.
        expect("§cThis is already", "/anvil setanvil");
        expect("§cThe targeted block isn't", "place 2 64 0 STONE", "/anvil set");
    }

    @Test public void del() throws Exception {
        expect("§aThis is no longer", "place 1 64 0 ANVIL", "/anvil set", "/anvil del");
        expect("§cThis is not", "/anvil delanvil");
    }

    @Test public void reload() throws Exception {
        Path config = folder.getRoot().toPath().resolve("plugins/UnbreakingAnvils/config.yml");
        Files.write(config, "ChatPrefix: '&1New '".getBytes());
        // The edited prefix must apply after /anvil reload without a restart; the next edit is
        // read at start-up.
        expect("§1New §aConfiguration", "/anvil reload");
        Files.write(config, "ChatPrefix: '&2'".getBytes());
        server.stop();
        start();
        expect("§2§f", "/anvil");
    }

    @Test public void setInRadius() throws Exception {
        expect("§cNot enough", "/anvil setInRadius");
        expect("allowed is 10)", "/anvil setInRadius 0");
        expect("allowed is 10)", "/anvil setInRadius 11");
        // With the player fixed at 0,64,0, the block 3,64,0 lies outside radius 2 and 0,65,1 was
        // already set, which leaves 2,62,2 and -2,66,-2 as the 2 new ones.
        expect("§a2 anvils set as 'Unbreaking Anvils' in radius 2!", "place 3 64 0 ANVIL", "place 0 65 1 ANVIL", "/anvil set", "place 2 62 2 ANVIL", "place -2 66 -2 ANVIL", "/anvil setInRadius 2");
        server.stop();
        start();
        // Only saved marks survive the restart: -2,66,-2 is still set, while 3,64,0 never was.
        expect("already", "place -2 66 -2 ANVIL", "/anvil set");
        expect("now an", "place 3 64 0 ANVIL", "/anvil set");
    }

    @Test public void unknownParameterAndConsole() throws Exception {
        expect("§cUnknown parameter: x\n/anvil [set|del|reload|setInRadius <radius>]", "/anvil x");
        expect("Console can't", "anvil set");
    }

    @Test public void markedAnvilNeverBreaks() throws Exception {
        expect("now ANVIL\nThe anvil is now ANVIL", "place 1 64 0 ANVIL", "/anvil set", "use", "use");
        expect("now AIR", "place 2 64 0 ANVIL", "use");
    }
}
