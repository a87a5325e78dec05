package jus.poc.rw.control;

public class ControlException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	
	@SuppressWarnings("rawtypes")
	public ControlException(Class C, String MethodName) {
		super(new StringBuilder("Pr\u00e9condition de ").append(C.getName()).append(".").append(MethodName).append(" invalide").toString());
	}
	public ControlException(String message) {
		super(message);
	}

}
