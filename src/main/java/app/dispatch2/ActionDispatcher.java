/*
 * Routes two listener callbacks to one stored target, cast to the type each callback expects: a
 * true boolean result shows the target's notification only if its helper reports a download, and a
 * picker change stores the new value as the dialog's selected seconds.
 */
package app.dispatch2;

import callback.ValueCallback;
import com.lorvizo.bases.widge.NumberPickerView;
import com.lorvizo.gallery.details.dialog.SlideshowSelectDialog;

public final class ActionDispatcher implements ValueCallback, NumberPickerView.OnValueChangedListener {
    public final int mode;
    public final Object target;

    public ActionDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // callback.ValueCallback
    public void onResult(boolean z) {
        UpgradeManager lockParams = (UpgradeManager) this.target;
        // Fails fast when the target is null, before any member is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lockParams, "this$0");
        if (z && lockParams.getHelper().isDownloaded()) {
            lockParams.showNotification(lockParams.getNotification());
        }
    }

    @Override // NumberPickerView.ValueChangeListener
    public void onValueChange(NumberPickerView numberPickerView, int i, int i2) {
        ((SlideshowSelectDialog) this.target).selectedSeconds = i2;
    }

}
