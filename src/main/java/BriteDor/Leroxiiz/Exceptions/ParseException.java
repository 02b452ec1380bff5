package BriteDor.Leroxiiz.Exceptions;

/**
 * This is a checked base exception for the plugin's own exceptions, so callers must catch or
 * declare it.
 */
public class ParseException extends Exception {

	private static final long serialVersionUID = 0;

	public ParseException() {
		
	}

	/**
	 * Constructs a new exception with the specified detail message The cause is not
	 * initialized, and may subsequently be initialized by a call to
	 * {@link Throwable#initCause(java.lang.Throwable)}.
	 *
	 * @param message Detail message
	 */
	public ParseException(String message) {
		super(message);
	}
}
