/*
 * Shows the to-top button once the reported position passes a third of total. With zero or
 * negative totals it keeps the button hidden. The accept and dismiss callbacks do nothing.
 */
package app.folderdetail;

import android.view.View;

import app.listener.ActionCallback;

import com.lorvizo.gallery.databinding.GalleryActivityPrivateFolderDetailBinding;
import com.lorvizo.gallery.folderdetail.PrivateFolderDetailActivity;

public class ProgressCallback implements ActionCallback {

    public final PrivateFolderDetailActivity activity;
    public final int total;

    public ProgressCallback(PrivateFolderDetailActivity activity, int total) {
        this.activity = activity;
        this.total = total;
    }

    @Override
    public void onSelected(int data) {
        // With no items, the button stays hidden whatever position is reported.
        if (total <= 0) {
            ((GalleryActivityPrivateFolderDetailBinding) activity.mViewBinding).toTopView.setVisibility(View.INVISIBLE);
            return;
        }
        ((GalleryActivityPrivateFolderDetailBinding) activity.mViewBinding).toTopView.setVisibility(data > total / 3 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onAccepted() {
    }

    @Override
    public void onDismissed() {
    }
}
