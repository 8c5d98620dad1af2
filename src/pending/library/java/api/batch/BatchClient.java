/*
 * Sets up an empty batch request list over a given transport. The constructor builds the batch
 * endpoint request, then asks the transport for a request factory when no initializer is given;
 * with an initializer it only checks that the transport is non-null. Any throwable raised on the
 * way is rethrown unchanged through sneakyRethrow.
 */
package api.batch;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

import api.http.BatchCallbackHandler;
import api.http.BatchRequestOptions;
import api.http.HttpRequest;
import api.http.HttpTransport;

public final class BatchClient {
    static {
        Logger.getLogger(BatchClient.class.getName());
    }

    public static class TypedBatchRequest<T, E> {
        public TypedBatchRequest(final BatchRequest<T, E> req, final Class<T> resClass, final Class<E> rawErrorType,
                                 final BatchCallbackHandler callback) {}
    }

    /** The non-null list of the requests */
    public List<TypedBatchRequest<?, ?>> requests;

    @Deprecated
    public BatchClient(final HttpTransport httpTransport, final BatchRequestOptions initializer) {
        try {
            new HttpRequest("https://www.googleapis.com/batch");
            requests = new ArrayList<>();
            // A null transport fails in both branches with NullPointerException.
            if (null == initializer) {
                httpTransport.createRequestFactory();
            } else {
                Objects.requireNonNull(httpTransport);
            }
        } catch (Throwable thrown) {
            // The throw lets the compiler see that this path ends; sneakyRethrow itself never
            // returns.
            throw sneakyRethrow(thrown);
        }
    }

    /** Rethrows any throwable unchanged, checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions escape without a throws
        // clause.
        throw (T) thrown;
    }
}
