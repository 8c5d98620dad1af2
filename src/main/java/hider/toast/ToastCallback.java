/*
 * Releases a CustomToast once the system reports it hidden, the auto-release path on Android 11
 * and later.
 */
package hider.toast;

import android.widget.Toast;

public class ToastCallback extends Toast.Callback {

    public final CustomToast toast;

    public ToastCallback(CustomToast toast) {

        this.toast = toast;
    }

    @Override
    public void onToastShown() {
        super.onToastShown();
    }

    @Override
    public void onToastHidden() {

        toast.release();
    }
}
