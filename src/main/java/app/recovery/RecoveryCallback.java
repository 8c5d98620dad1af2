package app.recovery;

/** Told when RecoveryManager has finished loading the backup files. */
public interface RecoveryCallback {
    void onFinished();
}
