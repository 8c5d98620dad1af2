/*
 * Forwards each reported event whose type is non-null and whose name is not in
 * EventNames.blockedEvents to the registry's sink. The event goes as a bundle of name, timestamp
 * and params, sent with code 3, so the sink must be an EventSender.
 */
package analytics.events;

import android.os.Bundle;

import analytics.listener.EventCallback;
import analytics.sender.EventSender;

public final class EventRecorder implements EventCallback {

  public final EventRecorderRegistry registry;

  public EventRecorder(EventRecorderRegistry registry) {
    this.registry = registry;
  }

  @Override
  public final void setup(String type, String name, Bundle bundle, long l) {
    if (type != null && !EventNames.blockedEvents.contains(name)) {
      Bundle logData = new Bundle();
      logData.putString("name", name);
      logData.putLong("timestampInMillis", l);
      logData.putBundle("params", bundle);
      ((EventSender) registry.listener).send(3, logData);
    }
  }
}
