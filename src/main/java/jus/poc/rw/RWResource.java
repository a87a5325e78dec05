/*
 * Readers-writer resource guarded by its own monitor: many readers may hold it together, while a
 * writer needs it with no reader and no writer. When a request must wait, the detector hears of it
 * first and may refuse with a deadlock exception. When access is granted, the detector records the
 * holder, and each end notifies every waiter so that it can recheck its condition.
 */
package jus.poc.rw;

import jus.poc.rw.control.IObservator;
import jus.poc.rw.deadlock.DeadLockException;
import jus.poc.rw.deadlock.IDetector;

/**
 * Ressource partagée par les lecteurs, tenue seule par un rédacteur
 */
public class RWResource extends Resource {
	
	protected int nbReaders = 0;
	protected boolean writing = false;
	
	public RWResource(IDetector detector, IObservator observator) {
		super(detector, observator);
	}
	
	@Override
	public synchronized void beginR(Actor reader) throws InterruptedException, DeadLockException {
		observator.requireResource(reader, this);
		if (writing) {
			// Reached only when the request would block, so a cycle is refused before the thread
			// waits; a grant without waiting skips the detector's wait record.
			detector.waitResource(reader, this);
			while (writing) wait();
		}
		nbReaders++;
		detector.useResource(reader, this);
		observator.acquireResource(reader, this);
	}
	
	@Override
	public synchronized void beginW(Actor writer) throws InterruptedException, DeadLockException {
		observator.requireResource(writer, this);
		if (writing || nbReaders > 0) {
			detector.waitResource(writer, this);
			while (writing || nbReaders > 0) wait();
		}
		writing = true;
		detector.useResource(writer, this);
		observator.acquireResource(writer, this);
	}
	
	@Override
	public synchronized void endR(Actor reader) throws InterruptedException {
		nbReaders--;
		detector.freeResource(reader, this);
		observator.releaseResource(reader, this);
		notifyAll();
	}
	
	@Override
	public synchronized void endW(Actor writer) throws InterruptedException {
		writing = false;
		detector.freeResource(writer, this);
		observator.releaseResource(writer, this);
		notifyAll();
	}
	
	@Override
	public void init(Object parameter) throws UnsupportedOperationException {
		throw new UnsupportedOperationException();
	}
}
