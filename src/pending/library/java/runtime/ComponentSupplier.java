/*
 * ComponentFactory that picks what create returns from a fixed kind, with two shared instances for
 * kinds 0 and 1.
 */
package runtime;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import hd.ComponentContainer;
import hd.ComponentFactory;

import java.util.concurrent.ScheduledExecutorService;

public final class ComponentSupplier implements ComponentFactory {
  public final int kind;

  public ComponentSupplier(int switchValue) {
    this.kind = switchValue;
  }

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // Kind 0 returns ExecutorsRegistrar.b.get() cast to ScheduledExecutorService. Every other
    // kind, not just 1, delegates to FirebaseInstallationsRegistrar.a with the container.
    switch (this.kind) {
      case 0:
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
      default:
        return FirebaseInstallationsRegistrar.a(componentContainer);
    }
  }

  public static final ComponentSupplier scheduledExecutor = new ComponentSupplier(0);
  public static final ComponentSupplier installations = new ComponentSupplier(1);
}
