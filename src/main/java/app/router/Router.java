package app.router;

import android.content.Context;
import android.os.Handler;

/**
 * Process-wide routing state. The holder class creates the single instance on first access.
 */
public class Router {

    public Context appContext;
    public volatile boolean initialized = false;
    /**
     * Must be set before any navigation off the main thread, because posting through a null
     * handler throws.
     */
    public Handler mainHandler;

    public static class InstanceHolder {
        public static final Router INSTANCE = new Router();
    }
}
