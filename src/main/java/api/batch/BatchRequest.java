/*
 * Marker interface typed by request T and error E; declares no methods.
 */
package api.batch;

public interface BatchRequest<T, E> {
}
