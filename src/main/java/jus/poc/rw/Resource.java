/*
 * Common base for resources: gives each instance a sequential ident and keeps the deadlock
 * detector and observator for subclasses.
 */
package jus.poc.rw;

import jus.poc.rw.control.IObservator;
import jus.poc.rw.deadlock.IDetector;

public abstract class Resource implements IResource {
	
	private static int identGenerator = 0;
	
	protected int ident;
	
	protected IDetector detector;
	protected IObservator observator;
	
	
	public Resource(IDetector detector, IObservator observator) {
		// Idents count from 0 across all subclasses, in construction order.
		ident = identGenerator++;
		this.detector = detector;
		this.observator = observator;
	}
		
	@Override
	public int ident() {
		return ident;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("Resource ").append(ident).toString();
	}
}
