/*
 * Checked exception signalling a deadlock for an actor on a resource; its message carries both
 * idents.
 */
package jus.poc.rw.deadlock;

import jus.poc.rw.Actor;
import jus.poc.rw.IResource;

public class DeadLockException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public DeadLockException(Actor actor, IResource resource) {
		super(new StringBuilder("DeadLock Exception raised by actor ").append(actor.ident()).append("locking resource ").append(resource.ident()).toString());
	}
}
