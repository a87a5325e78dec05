/*
 * Contract of a shared resource: readers and writers bracket their use with beginR/endR or
 * beginW/endW, and only the begin calls may raise DeadLockException.
 */
package jus.poc.rw;

import jus.poc.rw.deadlock.DeadLockException;

public interface IResource {
	public int ident();
	
	public void beginR(Actor reader) throws InterruptedException, DeadLockException;
	public void beginW(Actor writer) throws InterruptedException, DeadLockException;
	public void endR(Actor reader) throws InterruptedException;
	public void endW(Actor writer) throws InterruptedException;
	
	public void init(Object parameter) throws UnsupportedOperationException;
}
