/*
 * On failure of a Play services task, logs a failed update check through the UpgradeManager2 held
 * in first and reports a null result to the UpgradeCallback held in second.
 */
package app.crash;


import app.dispatch2.UpgradeManager2;

public final class PairedTask implements com.google.android.gms.tasks.OnFailureListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public PairedTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onFailure(Exception e) {
        UpgradeManager2 updater = (UpgradeManager2) this.first;
        UpgradeManager2.UpgradeCallback callback = (UpgradeManager2.UpgradeCallback) this.second;
        updater.log("check update fail");
        // A null result tells the callback that no update information is available.
        callback.onResult(null);
    }
}
