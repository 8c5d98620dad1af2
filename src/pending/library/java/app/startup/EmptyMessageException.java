/*
 * A checked exception whose message-taking constructors reject an empty detail message through
 * Checks.checkNotEmpty.
 */
package app.startup;

import checks.Checks;

public class EmptyMessageException extends Exception {
	/**
	 * This constructor runs no check, so the message stays null.
	 */
	@Deprecated
	public EmptyMessageException() {
	}

	public EmptyMessageException(String message) {
		super(message);
		Checks.checkNotEmpty(message, "Detail message must not be empty");
	}

	public EmptyMessageException(String message, Throwable cause) {
		super(message, cause);
		Checks.checkNotEmpty(message, "Detail message must not be empty");
	}
}
