package config;

import java.io.IOException;

/**
 * This exception class represents an HTTP error.
 */
public final class HttpStatusException extends IOException {
    public HttpStatusException(String message, int statusCode, Throwable throwable) {
        // For example, "Not found" with 404 gives "Not found, status code: 404".
        super(message + ", status code: " + statusCode, throwable);
    }
}
