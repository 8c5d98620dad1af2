package executor;

/**
 * Handler a pool's threads hand their uncaught exceptions to (PoolFactory.NamedThreadFactory);
 * SmartAsyncTask supplies its own.
 */
public interface ExceptionReporter {
}
