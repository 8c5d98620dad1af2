package app.router.errors;

/**
 * Thrown when a route module cannot be loaded into the route table.
 */
public class RouterLoadException extends RuntimeException {

    public RouterLoadException(String message) {
        super(message);
    }
}
