/*
 * Dialog click listener that, on a button click, opens the calculator from the stored activity
 * with the stored request code, passing 0 as the second argument.
 */
package app.dialog4;

import app.detail.GalleryUtils;

import android.app.Activity;
import android.view.View;

import app.dialog.DialogClickListener;

/**
 * Dialog 点击监听
 *
 * 功能：
 * - 处理 dialog 确认
 */
public class ActivityDialogListener implements DialogClickListener {

    public final Activity activity;
    public final int requestCode;

    public ActivityDialogListener(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void dialogClick(View view, int id, boolean isButton) {
        // id is not inspected, so every button click takes the same path.
        if (!isButton) {
            // 非按钮点击，不处理
            return;
        }

        // 打开计算器
        GalleryUtils.openCalculatorFrom(activity, 0, requestCode);
    }
}
