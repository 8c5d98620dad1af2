/*
 * Ad-close callback after a delete that reports how many items were deleted. Result code 64 shows
 * a delayed toast, 32 shows nothing, and any other code shows an immediate toast; both toasts use
 * the same formatted message.
 */
package app.gallery.ops;

import veldaren.calculatorvault.photovault.hider.R;

import res.ResourceUtils;
import com.lorvizo.gallery.global.helper.BottomOperateHelper;
import hider.toast.ToastUtils;
import ui.sheet.AdCloseCallback;

public class DeleteErrorCallback implements AdCloseCallback {
    public final int count;

    public DeleteErrorCallback(BottomOperateHelper helper, int count) {
        this.count = count;
    }

    @Override
    public void onOperateResult(int resultCode) {
        if (resultCode == 64) {
            // The string resource is formatted with count; for example, 3 fills the message's
            // placeholder with 3.
            ToastUtils.showDelayedToast(String.format(ResourceUtils.getString(R.string.toast_deleted_delayed), count));
        } else if (resultCode == 32) {
            // 不提示
        } else {
            ToastUtils.showToast(String.format(ResourceUtils.getString(R.string.toast_deleted_delayed), count));
        }
    }
}
