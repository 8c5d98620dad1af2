/*
 * Receives cloud items one at a time or in batches and reports the size of each item.
 */
package app.cloud3;

import java.util.List;

public interface CloudSink<T> {

    long sizeOf(T item);

    void onItem(T item);

    void onBatch(List<T> items);
}
