package app.event;

/**
 * Posted on LiveEventBus (keyed by this class's simple name) by FingerprintGuide when the
 * fingerprint set-up it guided is over; the lock home then dismisses its fingerprint dialog.
 */
public class FingerprintEvent {
}
