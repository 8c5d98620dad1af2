// Library class: OpenCensus's context handling (io.opencensus.trace.unsafe), reached only by the
// trace/* copies. Moved here unchanged from src/pending/java/bralavio; this folder is not compiled.
package bralavio;

import trace.h_2;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Chooses the manager once, at class load. It prefers the OpenTelemetry shim class when that class
 * can be loaded through h_2's class loader.
 */
public class ContextManager {
    public static final Logger logger = Logger.getLogger(ContextManager.class.getName());

    public static final h_2 manager;

    static {
        h_2 contextManagerBase;
        ClassLoader classLoader = h_2.class.getClassLoader();
        String contextManagerClassName =
                "io.opentelemetry.opencensusshim.OpenTelemetryContextManager";
        // Only ClassNotFoundException leads to DefaultContextManager. Any other error thrown while
        // loading or initializing the class, or thrown by d6.b_2.u, escapes the static
        // initializer.
        try {
            contextManagerBase = (h_2) d6.b_2.u(Class.forName(contextManagerClassName, true, classLoader), h_2.class);
        } catch (ClassNotFoundException e) {
            logger.log(
                    Level.FINE,
                    "Couldn't load full implementation for OpenTelemetry context manager, now loading original implementation.",
                    e);
            contextManagerBase = new DefaultContextManager();
        }
        manager = (contextManagerBase);
    }

    /**
     * Asks the manager chosen at load time on every call.
     */
    public static ContextScope currentScope() {
        return manager.b();
    }
}
