/*
 * Ad-close callback after moving items out that shows the unlocked count in a toast. Code 32
 * suppresses the toast, 64 delays it, and any other code shows it at once.
 */
package app.gallery.ops;

import veldaren.calculatorvault.photovault.hider.R;

import res.ResourceUtils;
import com.lorvizo.gallery.global.helper.BottomOperateHelper;
import hider.toast.ToastUtils;
import ui.sheet.AdCloseCallback;

public class UnlockErrorCallback implements AdCloseCallback {
    public final int count;

    public UnlockErrorCallback(BottomOperateHelper helper, int count) {
        this.count = count;
    }

    @Override
    public void onOperateResult(int resultCode) {
        if (resultCode == 32) {
            return;
        }

        if (resultCode == 64) {
            ToastUtils.showDelayedToast(String.format(ResourceUtils.getString(R.string.toast_unlocked_delayed), count));
        } else {
            // Both branches format the same message with count; for example, 4 fills its
            // placeholder with 4.
            ToastUtils.showToast(String.format(ResourceUtils.getString(R.string.toast_unlocked_delayed), count));
        }
    }
}
