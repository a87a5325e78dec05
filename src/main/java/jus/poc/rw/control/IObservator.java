package jus.poc.rw.control;

import jus.poc.rw.Actor;
import jus.poc.rw.IResource;

/**
 * Checks the sequence of actor actions. Any broken rule is signalled by ControlException.
 */
public interface IObservator {
	/**
	 * Must be called before any other method.
	 */
	public void init(int nbActor, int nbResources) throws ControlException ; // precondition : nbResources > 0
	// Test d'exécution des actions possibles
	public void requireResource(Actor actor, IResource res) throws ControlException ; // precondition : actor!=null && res !=null
	public void acquireResource(Actor actor, IResource res) throws ControlException;// precondition : actor!=null && res !=null
	public void releaseResource(Actor actor, IResource res) throws ControlException ;// precondition : actor!=null && res !=null
	
	// Test de séquencement des actions de démarrage/arrêt
	public void startActor(Actor a) throws ControlException ; // precondition : actor!=null
	public void stopActor(Actor a) throws ControlException ;// precondition : actor!=null
	public void restartActor(Actor a, IResource res) throws ControlException ; // precondition : actor!=null && res !=null

}
