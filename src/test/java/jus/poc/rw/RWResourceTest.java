/*
 * Drives resources and the pool from the test thread, with actors that are never started and serve
 * only as identities. Requests that must block run in helper threads, so the test can release
 * resources and then join the waiter.
 */
package jus.poc.rw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Callable;

import org.junit.Test;

import jus.poc.rw.control.Observator;
import jus.poc.rw.deadlock.DeadLockException;
import jus.poc.rw.deadlock.Detector;

public class RWResourceTest {
	
	protected Observator observator = new Observator(null);
	protected ResourcePool pool;
	
	public RWResourceTest() {
		// Three resources, enough for the selections of up to three made below.
		observator.init(4, 3);
		pool = new ResourcePool(3, new Detector(), observator, "jus.poc.rw.RWResource");
	}
	
	protected Actor reader() {
		return new Reader(null, null, 0, pool, 1, observator);
	}
	
	protected Actor writer() {
		return new Writer(null, null, 0, pool, 1, observator);
	}
	
	/**
	 * Lance la demande dans un thread et attend qu'elle soit bloquée
	 */
	protected Thread blocked(Callable<?> request) {
		Thread t = new Thread(() -> {
			try {
				request.call();
			} catch (Exception e) {
			}
		});
		// Spins until the helper is parked in a monitor wait or has ended.
		t.start();
		while (t.isAlive() && t.getState() != Thread.State.WAITING) Thread.yield();
		// If the request ended without blocking, the helper is dead and the test fails here.
		assertTrue(t.isAlive());
		return t;
	}
	
	@Test(timeout = 5000)
	public void readersShareAndWriterWaitsForThem() throws Exception {
		IResource r = pool.selection(1)[0];
		Actor reader1 = reader(), reader2 = reader(), writer = writer();
		r.beginR(reader1);
		r.beginR(reader2);
		Thread w = blocked(() -> { r.beginW(writer); return null; });
		r.endR(reader1);
		// reader2 still holds the resource, so the writer must still be waiting.
		assertTrue(w.isAlive());
		r.endR(reader2);
		w.join();
	}
	
	@Test(timeout = 5000)
	public void crossingWritersRaiseDeadLock() throws Exception {
		IResource[] r = pool.selection(2);
		Actor a = writer(), b = writer();
		r[0].beginW(a);
		r[1].beginW(b);
		Thread aWaits = blocked(() -> { r[1].beginW(a); return null; });
		// a holds r[0] and waits for r[1], which b holds; b asking for r[0] would close the cycle,
		// so the detector refuses it before b blocks.
		assertThrows(DeadLockException.class, () -> r[0].beginW(b));
		// Freeing r[1] lets a take it, so the helper ends and the join returns.
		r[1].endW(b);
		aWaits.join();
	}
	
	@Test
	public void selectionGivesDistinctResourcesInRange() {
		assertEquals(3, new HashSet<>(Arrays.asList(pool.selection(3))).size());
		// Both zero and a count above the pool size of three are rejected.
		assertThrows(IndexOutOfBoundsException.class, () -> pool.selection(0));
		assertThrows(IndexOutOfBoundsException.class, () -> pool.selection(4));
	}
}
