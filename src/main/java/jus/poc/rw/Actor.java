/*
 * Runs an actor as a thread that, for each counted iteration, asks the pool for nbSelection
 * resources, takes them in order, holds them for a use-law delay, releases them, then rests for a
 * vacation-law delay. Subclasses choose read or write access, and the observer is told of start,
 * restart and stop.
 */
package jus.poc.rw;

import jus.poc.rw.control.IObservator;
import jus.poc.rw.deadlock.DeadLockException;

public abstract class Actor extends Thread {
	
	/**
	 * Shared by all actors; each constructor takes the next value, so the first actor built is 0.
	 */
	private static int identGenerator = 0;
	
	protected int ident;
	
	protected Aleatory useLaw, vacationLaw;
	protected int nbIteration, nbSelection;
	protected ResourcePool pool;
	protected IObservator observator;
	
	public Actor(Aleatory useLaw, Aleatory vacationLaw, int nbIteration, ResourcePool pool, int nbSelection, IObservator observator) {
		ident = identGenerator++;
		this.useLaw = useLaw;
		this.vacationLaw = vacationLaw;
		this.nbIteration = nbIteration;
		this.pool = pool;
		this.nbSelection = nbSelection;
		this.observator = observator;
	}
	
	public int ident() {
		return ident;
	}
	
	/** Prend la ressource (en lecture ou en écriture) */
	protected abstract void acquire(IResource r) throws InterruptedException, DeadLockException;
	
	/** Rend la ressource */
	protected abstract void release(IResource r) throws InterruptedException;
	
	protected void release(IResource[] selection, int nb) throws InterruptedException {
		for (int k = 0; k < nb; k++) {
			release(selection[k]);
		}
	}
	
	@Override
	public void run() {
		observator.startActor(this);
		try {
			for (int i = 0; i < nbIteration; i++) {
				IResource[] selection = pool.selection(nbSelection);
				int taken = 0;
				try {
					for (; taken < selection.length; taken++) {
						acquire(selection[taken]);
					}
				} catch (DeadLockException e) {
					// rend ce qui est tenu et refait l'itération, sans la compter
					release(selection, taken);
					// taken indexes the resource whose acquire threw, which was never granted, so
					// the release above covers only indexes below it.
					observator.restartActor(this, selection[taken]);
					// Cancels the loop increment so the refused pass is not counted; with
					// nbIteration 1 and one refusal, the loop body runs twice.
					i--;
					continue;
				}
				sleep(useLaw.next());
				release(selection, taken);
				sleep(vacationLaw.next());
			}
		} catch (InterruptedException e) {
			// interrompu : l'acteur s'arrête
		}
		observator.stopActor(this);
	}
	
	@Override
	public String toString() {
		return new StringBuilder(getClass().getSimpleName()).append(" ").append(ident).toString();
	}
}
