/*
 * When the popup is dismissed, calls SystemFileImportTestBActivity.rotateArrow with true on the
 * stored activity and does nothing else.
 */
package app.fileimport.listeners;

import android.widget.PopupWindow;

import com.lorvizo.gallery.fileimport.SystemFileImportTestBActivity;

/**
 * 弹窗关闭监听
 */
public class TestBDismissListener implements PopupWindow.OnDismissListener {

    public final SystemFileImportTestBActivity activity;

    public TestBDismissListener(SystemFileImportTestBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        SystemFileImportTestBActivity.rotateArrow(activity, true);
    }
}
