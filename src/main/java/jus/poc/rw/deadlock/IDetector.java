/*
 * Tracks actors waiting on, using and freeing resources; only waitResource can report a deadlock,
 * by throwing.
 */
package jus.poc.rw.deadlock;

import jus.poc.rw.Actor;
import jus.poc.rw.IResource;

public interface IDetector {
	public void waitResource(Actor a, IResource res) throws DeadLockException;
	public void useResource(Actor a, IResource res);
	public void freeResource(Actor a, IResource res);
}
