/*
 * Checks that a writer whose two resources each refuse their first write request releases what it
 * holds, reports each refusal as a restart, and still ends its one iteration with nothing held.
 */
package jus.poc.rw;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import jus.poc.rw.control.IObservator;
import jus.poc.rw.control.Observator;
import jus.poc.rw.control.Trace;
import jus.poc.rw.deadlock.DeadLockException;
import jus.poc.rw.deadlock.Detector;
import jus.poc.rw.deadlock.IDetector;

public class ActorTest {
	
	/**
	 * Refuse sa première demande d'écriture, comme le détecteur devant un cycle
	 */
	public static class RefusedOnce extends RWResource {
		protected boolean refused = false;
		
		public RefusedOnce(IDetector detector, IObservator observator) {
			super(detector, observator);
		}
		
		@Override
		public synchronized void beginW(Actor writer) throws InterruptedException, DeadLockException {
			// The flag is per resource, so in a pool of two each resource refuses exactly once.
			if (!refused) {
				refused = true;
				throw new DeadLockException(writer, this);
			}
			super.beginW(writer);
		}
	}
	
	/**
	 * Instance fields so that the anonymous observer and pool operation can update them.
	 */
	protected int restarts = 0, held = 0;
	
	@Test(timeout = 5000)
	public void restartReleasesAndRedoesTheIteration() {
		Observator observator = new Observator(new Trace() {
			@Override
			public void restartActor(Actor a, IResource r) {
				restarts++;
			}
		});
		observator.init(1, 2);
		ResourcePool pool = new ResourcePool(2, new Detector(), observator, RefusedOnce.class.getName());
		// run is called directly, so the actor works in the test thread. Trace: first pass, the
		// first resource refuses with nothing taken; second pass, it grants and the other refuses,
		// so the first is released; third pass, both grant.
		new Writer(new Aleatory(1, 0), new Aleatory(1, 0), 1, pool, 2, observator).run();
		// chaque ressource refuse une fois : deux reprises
		assertEquals(2, restarts);
		pool.forAllDo(new ResourcePoolOperation<Void, Void>() {
			public Void execute(IResource r) {
				// Counts resources still marked as written; after the final release every flag
				// should be false.
				held += ((RWResource) r).writing ? 1 : 0;
				return null;
			}
			public Void result() {
				return null;
			}
		});
		assertEquals(0, held);
	}
}
