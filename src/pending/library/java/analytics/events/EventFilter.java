/*
 * Wraps an event sink with a name filter. The constructor registers a FilteredEventListener for
 * this filter through appMeasurement.delegate.zzC. allowedEvents starts empty, so nothing is
 * forwarded until names are added.
 */
package analytics.events;

import java.util.HashSet;
import java.util.Set;

import analytics.api.EventHub;
import analytics.measurement.MeasurementClient;

public final class EventFilter {

  public final EventHub.EventSink listener;
  public final Set<String> allowedEvents;

  public EventFilter(MeasurementClient appMeasurement, EventHub.EventSink filterMode) {
    this.listener = filterMode;
    FilteredEventListener listener = new FilteredEventListener(this);
    appMeasurement.delegate.zzC(listener);
    allowedEvents = new HashSet<>();
  }

}
