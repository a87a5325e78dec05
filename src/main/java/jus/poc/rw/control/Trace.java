/*
 * Observer that prints each event to standard output as one line made of the actor, the event text
 * and the resource joined without separators.
 */
package jus.poc.rw.control;

import jus.poc.rw.Actor;
import jus.poc.rw.IResource;

/**
 * Contrôleur qui imprime une ligne par événement
 */
public class Trace implements IObservator {
	
	protected void print(Object actor, String event, Object res) {
		System.out.println(new StringBuilder().append(actor).append(event).append(res));
	}
	
	@Override
	public void init(int nbActor, int nbResources) {
		// The counts fill the actor and resource slots, giving a line such as 4 actors, 3
		// resources.
		print(nbActor, " actors, ", nbResources + " resources");
	}
	
	@Override
	public void requireResource(Actor a, IResource r) {
		print(a, " requires ", r);
	}
	
	@Override
	public void acquireResource(Actor a, IResource r) {
		print(a, " acquires ", r);
	}
	
	@Override
	public void releaseResource(Actor a, IResource r) {
		print(a, " releases ", r);
	}
	
	@Override
	public void startActor(Actor a) {
		// The empty resource makes start and stop lines end with the event word, which
		// SimulatorTest matches on.
		print(a, " starts", "");
	}
	
	@Override
	public void stopActor(Actor a) {
		print(a, " stops", "");
	}
	
	@Override
	public void restartActor(Actor a, IResource r) {
		print(a, " restarts after a deadlock on ", r);
	}
}
