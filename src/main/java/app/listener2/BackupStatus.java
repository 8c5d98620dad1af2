package app.listener2;

import android.content.Intent;

import app.cloud2.CloudDriveEvent;

/**
 * A backup event on the cloud trackers and the "in_backup" channel (which carries
 * CloudDriveEvent, hence the base class). type (also read as kind) says what happened: 1 network
 * changed, 2 signed out (with the resolution intent), 3 Drive storage full, 5 a backup setting
 * changed (valueInt is the setting code, see CloudDriveManager.handleBackupEvent), 6 backup
 * progress, 7 Drive init result (valueInt is the init state), 8 an authorization intent to
 * resolve. For progress, valueInt is the number of files done (also read as index, target and
 * totalCount) and fileCount the number queued (also read as count).
 */
public class BackupStatus extends CloudDriveEvent {
    public Intent intent;
    public boolean isPaused;
    public boolean isCompleted;
    /** Set by result -3, which a "Back up now" run reports when it starts (its request's isFailed). */
    public boolean isWaiting;
    public long lastBackupTime;

    public BackupStatus() {
    }

    public BackupStatus(int type) {
        super(type);
    }

    /** A sign-out status carrying the intent that resolves the authorization. */
    public BackupStatus(Intent intent) {
        this(intent, 2);
    }

    public BackupStatus(Intent intent, int type) {
        super(type);
        this.intent = intent;
    }

    public int getKind() {
        return type;
    }

    public void setKind(int kind) {
        type = kind;
    }

    public int getTarget() {
        return valueInt;
    }

    public void setTarget(int target) {
        valueInt = target;
    }

    public int getIndex() {
        return valueInt;
    }

    public void setIndex(int index) {
        valueInt = index;
    }

    public int getTotalCount() {
        return valueInt;
    }

    public void setTotalCount(int totalCount) {
        valueInt = totalCount;
    }

    public int getCount() {
        return fileCount;
    }

    public long getBytes() {
        return lastBackupTime;
    }

    public boolean isStatusComplete() {
        return isCompleted;
    }

    /** An upload of the run failed (result -4). */
    public boolean isExceptionOccurred() {
        return isPaused;
    }
}
