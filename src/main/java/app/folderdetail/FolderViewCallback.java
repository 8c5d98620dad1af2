/*
 * Drives the date label of the private folder detail screen: onResult shows or hides it, and
 * onError writes its text.
 */
package app.folderdetail;

import android.view.View;

import app.listener.ResultCallback;

import com.lorvizo.gallery.databinding.GalleryActivityPrivateFolderDetailBinding;
import com.lorvizo.gallery.folderdetail.PrivateFolderDetailActivity;

public class FolderViewCallback implements ResultCallback {

    public final PrivateFolderDetailActivity activity;

    public FolderViewCallback(PrivateFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean data) {
        // The label's visibility changes only while the sort is descending.
        if (!activity.isSortDescending) {
            return;
        }
        ((GalleryActivityPrivateFolderDetailBinding)activity.mViewBinding).dateView.setVisibility(data ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onError(String msg) {
        ((GalleryActivityPrivateFolderDetailBinding)activity.mViewBinding).dateView.setText(msg);
    }
}
