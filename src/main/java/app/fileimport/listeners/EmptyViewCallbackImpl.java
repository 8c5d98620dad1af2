/*
 * Reacts to a result callback by changing tvDate on SystemFileImportActivity, but only while
 * currentFolderName equals defaultFolderName; otherwise both callbacks do nothing.
 */
package app.fileimport.listeners;

import android.text.TextUtils;
import android.view.View;

import app.listener.ResultCallback;

import com.lorvizo.gallery.fileimport.SystemFileImportActivity;

/**
 * 当前文件夹为默认文件夹时更新日期文本
 */
public class EmptyViewCallbackImpl implements ResultCallback {

    public final SystemFileImportActivity activity;

    public EmptyViewCallbackImpl(SystemFileImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isEmpty) {
        if (TextUtils.equals(activity.currentFolderName, activity.defaultFolderName)) {
            // An empty result shows the date view, and a non-empty one hides it with INVISIBLE,
            // which keeps its layout space.
            activity.mViewBinding.tvDate.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onError(String message) {
        if (TextUtils.equals(activity.currentFolderName, activity.defaultFolderName)) {
            activity.mViewBinding.tvDate.setText(message);
        }
    }
}
