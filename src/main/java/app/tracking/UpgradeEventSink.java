package app.tracking;

/** Receiver of the upgrade module's tracking events; the app's provider keeps none. */
public interface UpgradeEventSink {
}
