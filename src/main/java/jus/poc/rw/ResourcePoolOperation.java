/*
 * Visitor for ResourcePool.forAllDo: execute runs on each resource, then result is read once.
 */
package jus.poc.rw;

public interface ResourcePoolOperation<R, T> {
	R execute(IResource r);
	T result();
}
