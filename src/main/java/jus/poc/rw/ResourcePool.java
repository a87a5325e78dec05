/*
 * Holds a fixed array of resources built by reflection from a class name; forAllDo runs an
 * operation over every slot and selection returns distinct random ones.
 */
package jus.poc.rw;

import jus.poc.rw.control.IObservator;
import jus.poc.rw.deadlock.IDetector;

public final class ResourcePool {
	/**
	 * Pool de ressources
	 */
	private IResource[] pool;
	
	
	/**
	 * Crée un pool de ressources
	 */
	public ResourcePool(int nbResources, IDetector detector, IObservator observator, String resourceClassName) {
		pool = new IResource[nbResources];
		
		Class<?> resourceClass = null;
		
		try {
			resourceClass = Class.forName(resourceClassName);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		for (int i = 0; i < nbResources; i++) {
			try {
				// Uses the first public constructor, called with (detector, observator); a failed
				// class load or construction is printed and leaves the slot null.
				pool[i] = (IResource) resourceClass.getConstructors()[0].newInstance(detector, observator);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public <R, T> T forAllDo(ResourcePoolOperation<R, T> op) {
		for (IResource r : pool) {
			op.execute(r);
		}
		return op.result();
	}

	public int size(){
		return this.pool.length;
	}
	
	public IResource[] selection(int nb) throws IndexOutOfBoundsException {
		if(nb < 1 || nb > this.size()){
			// Valid nb is 1..size; for example, nb 5 with size 3 gives "5 out of ]0..3]".
			throw new IndexOutOfBoundsException(new StringBuilder().append(nb).append(" out of ]").append(0).append("..").append(this.size()).append("]").toString());
		}
		
		IResource[] selection = new IResource[nb];
		
		int i = 0;
		for (int k : Aleatory.selection(nb, this.size())) {
			selection[i++] = this.pool[k];
		}
		
		return selection;
	}
}
