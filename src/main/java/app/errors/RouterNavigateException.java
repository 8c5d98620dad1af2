package app.errors;

/**
 * Thrown when a route entry cannot be turned into a navigation.
 */
public class RouterNavigateException extends RuntimeException {

    public RouterNavigateException(String message) {
        super(message);
    }
}
