/*
 * Reads reader, writer, resource and selection counts from the arguments, builds a traced observer
 * and a pool sharing one detector, creates the actors with random iteration counts, then starts
 * them all and joins each.
 */
package jus.poc.rw;

import jus.poc.rw.control.IObservator;
import jus.poc.rw.control.Observator;
import jus.poc.rw.control.Trace;
import jus.poc.rw.deadlock.Detector;

public class Simulator {
	
	public static void main(String[] args) throws Exception {
		if (args.length < 4) {
			System.out.println("usage: java jus.poc.rw.Simulator nbReaders nbWriters nbResources nbSelection [resourceClassName]");
			return;
		}
		int nbReaders = Integer.parseInt(args[0]), nbWriters = Integer.parseInt(args[1]);
		int nbResources = Integer.parseInt(args[2]), nbSelection = Integer.parseInt(args[3]);
		// An optional fifth argument names the resource class given to the pool; without it the
		// readers-writer resource is used.
		String resourceClassName = args.length > 4 ? args[4] : "jus.poc.rw.RWResource";
		
		IObservator observator = new Observator(new Trace());
		observator.init(nbReaders + nbWriters, nbResources);
		ResourcePool pool = new ResourcePool(nbResources, new Detector(), observator, resourceClassName);
		
		// itérations : 4 +/- 2 ; durées d'utilisation et de repos : 50 +/- 25 ms
		int[] nbIterations = Aleatory.valeurs(nbReaders + nbWriters, 4, 2);
		Actor[] actors = new Actor[nbIterations.length];
		for (int i = 0; i < actors.length; i++) {
			Aleatory useLaw = new Aleatory(50, 25), vacationLaw = new Aleatory(50, 25);
			// Indexes below nbReaders become readers and the rest writers; with 2 and 2, indexes 0
			// and 1 read and 2 and 3 write.
			actors[i] = i < nbReaders ? new Reader(useLaw, vacationLaw, nbIterations[i], pool, nbSelection, observator)
					: new Writer(useLaw, vacationLaw, nbIterations[i], pool, nbSelection, observator);
		}
		for (Actor a : actors) a.start();
		for (Actor a : actors) a.join();
	}
}
