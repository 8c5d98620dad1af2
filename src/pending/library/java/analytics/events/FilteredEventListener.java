/*
 * Forwards only events whose name is in the filter's allowedEvents. The name is mapped through
 * ErrorHooks.mapEventName, falling back to the raw name when that returns null. It is put under
 * the key "events" and sent to the filter's sink with code 2, so that sink must be an EventSender.
 */
package analytics.events;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzjb;

import analytics.listener.EventCallback;
import analytics.sender.EventSender;
import hooks.ErrorHooks;

public final class FilteredEventListener implements EventCallback {

    public final EventFilter filter;

    public FilteredEventListener(EventFilter filter) {
        this.filter = filter;
    }

    @Override
    public final void setup(String parameters, String url, Bundle context, long timestamp) {
        if (!filter.allowedEvents.contains(url)) {
            return;
        }
        Bundle bundle1 = new Bundle();
        zzjb zzjbValue = EventNames.blockedEvents;
        String encodedEventName = ErrorHooks.mapEventName(url);
        if (encodedEventName == null) {
            encodedEventName = url;
        }
        bundle1.putString("events", encodedEventName);
        ((EventSender) filter.listener).send(2, bundle1);
    }
}
