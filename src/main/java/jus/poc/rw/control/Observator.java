/*
 * Checks the preconditions of each observation call, then forwards it to an optional controller.
 * init must succeed first: it sets coherent, and until then each other method throws
 * ControlException. With a null controller, operational stays false and only the checks run. The
 * forwarding methods are synchronized, so calls reach the controller one at a time.
 */
package jus.poc.rw.control;

import jus.poc.rw.Actor;
import jus.poc.rw.IResource;

public final class Observator implements IObservator {
	/**
	 * operational means a controller exists; coherent means init has accepted nbResources.
	 */
	private boolean operational=false, coherent=false;
	
	private IObservator controller;
	
	public Observator(IObservator anObservator){
		if (anObservator != null){
			controller = anObservator;
			operational = true;
		}
	}

	@Override
	public void init(int nbActor, int nbResources) throws ControlException {
		// Rejects before setting coherent, so a failed init leaves every later call throwing.
		if (nbResources <= 0) throw new ControlException(this.getClass(), ".init");
		coherent = true; 
		if (operational) controller.init(nbActor, nbResources);
	}

	@Override
	public final synchronized void requireResource(Actor a, IResource r) throws ControlException {
		if (a==null || r==null || !coherent) throw new ControlException(this.getClass(),"RequireResource");
		// Forwards only after the null and init checks pass, so the controller never sees a null
		// actor or resource.
		if (operational) controller.requireResource(a,r);
	}

	@Override
	public final synchronized void acquireResource(Actor a, IResource r) throws ControlException {
		if (a==null || r==null || !coherent) throw new ControlException(this.getClass(),"acquireResource");
		if (operational) controller.acquireResource(a,r);
	}

	@Override
	public final synchronized void releaseResource(Actor a, IResource r) throws ControlException {
		if (a==null || r==null || !coherent) throw new ControlException(this.getClass(),"releaseResource");
		if (operational) controller.releaseResource(a,r);
	}

	@Override
	public final synchronized void startActor(Actor a) throws ControlException {
		if (a==null || !coherent) throw new ControlException(this.getClass(),"startActor");
		if (operational) controller.startActor(a);
	}

	@Override
	public final synchronized void stopActor(Actor a) throws ControlException {
		if (a==null || !coherent) throw new ControlException(this.getClass(),"stoptActor");
		if (operational) controller.stopActor(a);
	}

	@Override
	public final synchronized void restartActor(Actor a, IResource r) throws ControlException {
		if (a==null || r==null || !coherent) throw new ControlException(this.getClass(),"restartActor");
		if (operational) controller.restartActor(a,r);

	}

}
