/*
 * Marker interface: a Runnable subtype that adds no methods of its own.
 */
package app.callback;

public interface SafeRunnable extends Runnable {
}
