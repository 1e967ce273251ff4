/*
 * Runs a plugin end to end through the stub Server: scripted console lines go in, and the printed
 * text and the saved SetEnd/config.yml come out. play captures System.out, starts a fresh Server
 * on this test's temporary plugins folder and feeds it the lines. config reads the saved YAML back
 * as a map string. Saved points carry over between play calls only within one test.
 */
package com.telraria.setend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class SetEndTest {

	/**
	 * ann becomes op and runs /setend at each point; the exit is given as Exit, yet it is still
	 * expected to save.
	 */
	static final String SAVE = "op ann\nann tp world_the_end 1 2 3 4 5\nann /setend spawn\nann tp world 6 7 8 9 10\nann /setend Exit\n";
	/**
	 * bob's own teleport to 0 0 0, followed by a second move to the saved spawn.
	 */
	static final String ARRIVE = "bob is at world_the_end 0.0 0.0 0.0 0.0 0.0\nbob is at world_the_end 1.0 2.0 3.0 4.0 5.0\n";
	static final String EXIT = "bob is at world 6.0 7.0 8.0 9.0 10.0\n[bob] null\n";

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	// What a new server, started as main does, prints for the lines
	private String play(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Server server = new Server(plugins.getRoot());
			// The load message is checked and then cleared, so the result holds only the output of
			// the lines.
			assertEquals("§aSetEnd has been loaded successfully!\n", out.toString("UTF-8"));
			out.reset();
			for(String line : lines.split("\n")) server.play(line);
		} finally {
			// Restored in finally so that a failed assertion still leaves later tests printing
			// normally.
			System.setOut(stdout);
		}
		return out.toString("UTF-8");
	}

	private String config() throws Exception {
		return new Yaml().load(Files.newInputStream(new File(plugins.getRoot(), "SetEnd/config.yml").toPath())).toString();
	}

	@Test
	public void enabling() throws Exception {
		play("");
		assertEquals("{SETEND={}}", config());
	}

	@Test
	public void dev() throws Exception {
		assertEquals("§cPlayer command only.\n[ann] §aThis plugin SetEnd coded by ExampleDev!\n", play("/dev\nann /dev"));
	}

	@Test
	public void setEndSavesSpawnAndExit() throws Exception {
		assertTrue(play(SAVE).matches("(?s).*End spawn set.*End exit set.\n"));
		assertEquals("{SETEND={end_spawn={x=1.0, y=2.0, z=3.0, world=world_the_end, pitch=5.0, yaw=4.0}, "
				+ "end_exit={x=6.0, y=7.0, z=8.0, world=world, pitch=10.0, yaw=9.0}}}", config());
	}

	@Test
	public void arrivingInTheEnd() throws Exception {
		assertTrue(play(SAVE + "bob tp world_the_end 0 0 0").endsWith(ARRIVE));
	}

	@Test
	public void waterInTheEndAfterARestart() throws Exception {
		play(SAVE);
		// The new Server must read the points back from disk; WATER and STATIONARY_WATER each
		// trigger an arrival and then an exit.
		assertEquals(ARRIVE + EXIT + ARRIVE + EXIT, play("block world_the_end 0 0 0 WATER\nblock world_the_end 1 0 1 STATIONARY_WATER\n"
				+ "bob tp world_the_end 0 0 0\nbob move 0 0 0\nbob tp world_the_end 0 0 0\nbob move 1 0 1"));
	}

	@Test
	public void setEndRefusals() throws Exception {
		String usage = "[bob] §c/setend <spawn,exit>\n";
		// The console and then non-op ann are refused; op bob gets the usage line for no argument,
		// two arguments and an unknown one.
		assertEquals("§cPlayer command only.\n[ann] §cYou do not have permission to do this.\n" + usage + usage + usage,
				play("/setend spawn\nann /setend spawn\nop bob\nbob /setend\nbob /setend spawn exit\nbob /setend home"));
	}

	@Test
	public void unsetPointsDryBlocksAndWaterOutsideTheEnd() throws Exception {
		// Water in world and dry end blocks print nothing; with no points saved, arriving and
		// stepping into end water give errors.
		assertEquals("ann is at world_the_end 1.0 0.0 1.0 0.0 0.0\n[ann] §cNo spawn point set.\n[ann] §cNo exit point set.\n",
				play("block world 0 0 0 WATER\nblock world_the_end 0 0 0 WATER\nann move 0 0 0\nann tp world_the_end 1 0 1\nann move 2 0 2\nann move 0 0 0"));
	}
}
