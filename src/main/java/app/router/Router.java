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

    /**
     * Starts a request for the route path. A leading "native://" is dropped, because the route
     * tables hold bare names.
     */
    public static RouteRequest build(String path) {
        if (path != null && path.startsWith("native://")) {
            path = path.substring("native://".length());
        }
        return new RouteRequest(path);
    }

    public static class InstanceHolder {
        public static final Router INSTANCE = new Router();
    }
}
