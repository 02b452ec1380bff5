package BriteDor.Leroxiiz.Exceptions;

/**
 * As a ParseException subtype, it is also caught by any handler for ParseException.
 */
public class RegisterException extends ParseException {
	
	private static final long serialVersionUID = 0;

	public RegisterException() {
		
	}
	
	/**
	 * Constructs a new exception with the specified detail message The cause is not
	 * initialized, and may subsequently be initialized by a call to
	 * {@link Throwable#initCause(java.lang.Throwable)}.
	 *
	 * @param message Detail message
	 */
	public RegisterException(String message) {
		super(message);
	}

}
