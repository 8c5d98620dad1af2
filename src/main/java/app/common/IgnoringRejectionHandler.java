/*
 * Rejection handler that silently discards tasks a ThreadPoolExecutor refuses, so submitting them
 * raises no RejectedExecutionException.
 */
package app.common;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class IgnoringRejectionHandler implements RejectedExecutionHandler {

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        //do nothing
    }

}
