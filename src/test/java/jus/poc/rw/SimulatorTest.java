/*
 * Runs a simulation with two readers, two writers, three resources and selections of two, captures
 * standard output, and checks that four distinct actors start and that exactly those actors stop.
 */
package jus.poc.rw;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class SimulatorTest {
	
	@Test(timeout = 30000)
	public void everyActorStartsAndStops() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream trace = new ByteArrayOutputStream();
		System.setOut(new PrintStream(trace, true));
		try {
			Simulator.main(new String[] {"2", "2", "3", "2"});
		} finally {
			// Restored in finally so that a failing run does not leave standard output captured.
			System.setOut(out);
		}
		Set<String> started = new TreeSet<>(), stopped = new TreeSet<>();
		for (String line : trace.toString().split("\n")) {
			// Actor's toString gives class name and ident, so each actor adds one distinct entry
			// to the set.
			if (line.endsWith(" starts")) started.add(line.replace(" starts", ""));
			if (line.endsWith(" stops")) stopped.add(line.replace(" stops", ""));
		}
		assertEquals(4, started.size());
		assertEquals(started, stopped);
	}
}
