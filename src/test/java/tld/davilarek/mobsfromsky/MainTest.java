/*
 * Drives the plugin through the stub server: each test writes a config file, points standard
 * output at a buffer, replays lines of sender name and command word, and checks what was printed.
 * run strips colour codes, the prefix and the "Mobs"/"from sky" phrases, plus spawn lines, so that
 * replies compare as short plain text. The timed test reads the raw buffer instead, spawn lines
 * included. After each test, cancel stops the server's timer and clears the difficulty property.
 */
package tld.davilarek.mobsfromsky;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.*;

public class MainTest {

	Path file = Paths.get("plugins/MobsFromSky/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Bukkit server;

	String run(String config, String... lines) throws Exception{
		Files.createDirectories(file.getParent());
		Files.write(file, config.getBytes());
		System.setOut(new PrintStream(out));
		server = new Bukkit();
		for(String line : lines){
			server.dispatch(line);
		}
		return out.toString().replaceAll("\u00a7.|\\[MFS] |Mobs | from sky|spawn .*\n", "");
	}

	@After
	public void cancel(){
		server.timer.cancel();
		System.clearProperty("difficulty");
	}

	@Test
	public void start() throws Exception{
		assertEquals("b: are not falling!\nb: will fall now!\na: will fall now!\nb: are already falling!\nOnly players can use this command!\n", run("", "b mfsstop", "a mfsstart", "b mfsstart", "console mfsstop"));
	}

	@Test
	public void enableThenMobsFallUntilStopped() throws Exception{
		run("SpawnDelay: 1", "a", "b mfsstart");
		// saveConfig writes back the given SpawnDelay with the other two defaults added.
		assertEquals("{SpawnDelay: 1, SilentCommands: false, UsePermissions: false}\n", new String(Files.readAllBytes(file)));
		Thread.sleep(1500);
		server.dispatch("b mfsstop");
		Thread.sleep(1100);
		// Spawns land 10 above the stub player's y of 64, at x and z from 0 to 4; the output must
		// show whole pairs of them, one per player a and b, then a line sent to a.
		String mob = "spawn [A-Z]+ [0-4].0 74.0 [0-4].0\n";
		assertTrue(out.toString().matches("(?s).*now!\n(" + mob + mob + ")+a: .*sky.\n"));
	}

	@Test
	public void peacefulRefusesStart() throws Exception{
		System.setProperty("difficulty", "PEACEFUL");
		assertTrue(run("", "a mfsstart").startsWith("a: Difficulty"));
	}

	@Test
	public void permissionsAndSilence() throws Exception{
		System.setProperty("ops", "c");
		System.setProperty("perms", "b:mfs.start");
		assertEquals("a: You do not have permission to use this command!\na: are not falling!\n", run("UsePermissions: true\nSilentCommands: true", "a mfsstart", "a mfsstop", "c mfsstart", "c mfsstop", "b mfsstart", "c mfsstop"));
	}
}
