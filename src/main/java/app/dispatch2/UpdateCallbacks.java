/*
 * Handles cancellation of the update-info task from UpgradeManager2.checkForUpdate by logging it
 * and giving the caller's callback a null result.
 */
package app.dispatch2;







import com.google.android.gms.tasks.OnCanceledListener;

public final class UpdateCallbacks implements OnCanceledListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    /**
     * onCanceled casts target to UpgradeManager2 and payload to its UpgradeCallback, so other
     * types throw ClassCastException.
     */
    public UpdateCallbacks(final Object target, final Object payload, final int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onCanceled() {
        final UpgradeManager2 upgradeManager2 = (UpgradeManager2)this.target;
        final UpgradeManager2.UpgradeCallback upgradeCallback = (UpgradeManager2.UpgradeCallback)payload;
        upgradeManager2.log("check update cancel");
        upgradeCallback.onResult(null);
    }

}
