package runtime;

import java.util.concurrent.Executor;

/** An {@link Executor} that runs each task in the thread that invokes {@link #execute execute}. */
public enum DirectExecutor implements Executor {
  INSTANCE;

  @Override
  public void execute(Runnable command) {
    // The task blocks the caller, and its exceptions reach the caller.
    command.run();
  }
}
