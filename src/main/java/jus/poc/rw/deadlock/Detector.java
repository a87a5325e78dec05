package jus.poc.rw.deadlock;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jus.poc.rw.Actor;
import jus.poc.rw.IResource;

/**
 * Graphe d'attente des acteurs, commun aux ressources du pool
 */
public class Detector implements IDetector {
	
	/**
	 * Several readers can hold one resource, hence a set.
	 */
	protected Map<IResource, Set<Actor>> holders = new HashMap<>();
	protected Map<Actor, IResource> waiting = new HashMap<>();
	
	@Override
	public synchronized void waitResource(Actor a, IResource res) throws DeadLockException {
		// Example: a holds r0, and b holds r1 and waits for r0. If a asks for r1, it reaches b,
		// then r0, then a. The wait is refused.
		if (reaches(res, a)) throw new DeadLockException(a, res);
		waiting.put(a, res);
	}
	
	/**
	 * Vrai si un détenteur de res est a, ou attend, de proche en proche, une ressource tenue par a
	 */
	protected boolean reaches(IResource res, Actor a) {
		for (Actor holder : holders.getOrDefault(res, Set.of())) {
			// Waits are recorded only after this check, so the graph stays acyclic and the
			// recursion ends.
			if (holder == a || (waiting.containsKey(holder) && reaches(waiting.get(holder), a))) return true;
		}
		return false;
	}
	
	@Override
	public synchronized void useResource(Actor a, IResource res) {
		// Getting the resource ends the wait.
		waiting.remove(a);
		holders.computeIfAbsent(res, r -> new HashSet<>()).add(a);
	}
	
	@Override
	public synchronized void freeResource(Actor a, IResource res) {
		// Expects res to have been used before, so the set exists.
		holders.get(res).remove(a);
	}
}
