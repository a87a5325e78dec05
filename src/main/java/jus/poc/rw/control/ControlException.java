/*
 * Unchecked error for a broken precondition; the two-argument form builds "Précondition de
 * <class>.<method> invalide".
 */
package jus.poc.rw.control;

public class ControlException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
	@SuppressWarnings("rawtypes")
	public ControlException(Class c, String methodName) {
		super(new StringBuilder("Pr\u00e9condition de ").append(c.getName()).append(".").append(methodName).append(" invalide").toString());
	}
	public ControlException(String message) {
		super(message);
	}

}
