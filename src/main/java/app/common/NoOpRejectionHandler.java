/*
 * Same discard policy: a refused task is dropped and the submitter gets no exception.
 */
package app.common;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class NoOpRejectionHandler implements RejectedExecutionHandler {

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        //do nothing
    }

}
