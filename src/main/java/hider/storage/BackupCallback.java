/*
 * Receives a backup restore's outcome: whether it succeeded, and whether the restore also rebuilt
 * the database.
 */
package hider.storage;

public interface BackupCallback {
    void onResult(boolean success, boolean restored);
}
