/*
 * Forwards an event name and flag to the shared AdLoader's loadAdOnMainThread with the no-op
 * NullResult callback; nothing happens while FlutterBridge.adLoader is null.
 */
package app.banner;

import app.ads.bridge.AdLoader;
import app.ads.bridge.EventCallback;
import app.ads.bridge.FlutterBridge;

public class AnalyticsLogger {
    public static EventCallback defaultListener = new EventCallback() {
    };

    public static void logEvent(String str, boolean z) {
        AdLoader adLoader = FlutterBridge.adLoader;
        if (adLoader != null) {
            adLoader.loadAdOnMainThread(str, z, NullResult.INSTANCE);
        }
    }
}
