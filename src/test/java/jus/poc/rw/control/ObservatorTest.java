/*
 * Checks that the observer rejects an event before init, an init with zero resources, and a
 * request for a null resource after a valid init and start.
 */
package jus.poc.rw.control;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

import jus.poc.rw.Actor;
import jus.poc.rw.Reader;

public class ObservatorTest {
	
	@Test
	public void refusesEventsBeforeInitAndWrongArguments() {
		Observator observator = new Observator(null);
		Actor reader = new Reader(null, null, 0, null, 0, observator);
		assertThrows(ControlException.class, () -> observator.startActor(reader));
		assertThrows(ControlException.class, () -> observator.init(1, 0));
		observator.init(1, 1);
		observator.startActor(reader);
		assertThrows(ControlException.class, () -> observator.requireResource(reader, null));
	}
}
