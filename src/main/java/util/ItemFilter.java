package util;

/**
 * Tells which loaded items the import screens mark as selected.
 */
public interface ItemFilter<T> {
    boolean accept(T item);
}
