package lock.screen;

/**
 * Told by the lock screen whether the entered pattern or PIN opened the lock.
 */
public interface LockLifecycle {
    void onUnlockSuccess();

    void onUnlockFailed();
}
