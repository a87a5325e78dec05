/*
 * Actor whose acquire and release use the resource's read side, beginR and endR, so several
 * readers can hold one resource together.
 */
package jus.poc.rw;

import jus.poc.rw.control.IObservator;
import jus.poc.rw.deadlock.DeadLockException;

public class Reader extends Actor {
	
	public Reader(Aleatory useLaw, Aleatory vacationLaw, int nbIteration, ResourcePool pool, int nbSelection, IObservator observator) {
		super(useLaw, vacationLaw, nbIteration, pool, nbSelection, observator);
	}
	
	@Override
	protected void acquire(IResource r) throws InterruptedException, DeadLockException {
		r.beginR(this);
	}
	
	@Override
	protected void release(IResource r) throws InterruptedException {
		r.endR(this);
	}
}
