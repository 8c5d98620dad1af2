package app.folderdetail;

import androidx.recyclerview.widget.y_2;

import com.lorvizo.gallery.folderdetail.PrivateFolderDetailActivity;

import layout.LayoutChangeListener;

public class LayoutChangeCallback implements LayoutChangeListener {

    public final PrivateFolderDetailActivity activity;

    public LayoutChangeCallback(PrivateFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onLayoutChanged(boolean changed, boolean animated) {
        y_2 itemAnimator = activity.itemAnimator;
        if (itemAnimator != null && changed) {
            itemAnimator.g = false;
        }
        activity.setIsInChangeLayout(false);
    }
}
