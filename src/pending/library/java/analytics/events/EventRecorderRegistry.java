/*
 * Keeps the event sink and registers an EventRecorder bound to itself through delegate.zzC. The
 * sink is assigned before the registration.
 */
package analytics.events;

import analytics.api.EventHub;
import analytics.measurement.MeasurementClient;

public final class EventRecorderRegistry {

  public final EventHub.EventSink listener;

  public EventRecorderRegistry(MeasurementClient appMeasurement, EventHub.EventSink breadcrumbHandler) {
    listener = breadcrumbHandler;
    appMeasurement.delegate.zzC(new EventRecorder(this));
  }
}
