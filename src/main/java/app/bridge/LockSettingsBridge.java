package app.bridge;

import app.lock.LockSettings;

/**
 * What the permission manager may read of the app lock's settings: whether the lock and its
 * fingerprint unlock are on.
 */
public class LockSettingsBridge {

    public final LockSettings lockSettings;

    public LockSettingsBridge(LockSettings lockSettings) {
        this.lockSettings = lockSettings;
    }

    public boolean isLockEnabled() {
        return lockSettings != null && lockSettings.lockEnabled;
    }

    public boolean hasFingerprint() {
        return lockSettings != null && lockSettings.fingerprintEnabled;
    }
}
