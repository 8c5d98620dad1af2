package app.feedback;

import java.util.concurrent.ExecutorService;

/**
 * The thread pool shared by the feedback screen's background work (mail task, photo loading).
 * Callers create the pool on first use.
 */
public final class ExecutorHolder {
    private static final ExecutorHolder INSTANCE = new ExecutorHolder();

    public static ExecutorService executor;

    private ExecutorHolder() {
    }

    public static ExecutorHolder getInstance() {
        return INSTANCE;
    }
}
