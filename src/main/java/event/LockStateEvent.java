package event;

/**
 * Posted on LiveEventBus (keyed by this class's simple name) when LockSettings' app list has been
 * loaded again; the lock home and the recommend page refresh their lists on it.
 */
public class LockStateEvent {
}
