package BriteDor.Leroxiiz.Exceptions;

/**
 * Checked exception under the project's ParseException, built with no message or with a detail
 * message.
 */
public class RegistrySocketException extends ParseException {

	private static final long serialVersionUID = 0;

	public RegistrySocketException() {

	}

	public RegistrySocketException(String message) {
		super(message);
	}
}
