/*
 * Finishes a layout switch on the private folder detail screen.
 */
package app.folderdetail;

import androidx.recyclerview.widget.SimpleItemAnimator;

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
        // Change animations are turned off only when the layout really changed and an item
        // animator exists.
        SimpleItemAnimator itemAnimator = activity.itemAnimator;
        if (itemAnimator != null && changed) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // The in-change-layout flag is cleared on every call, whether or not the layout changed.
        activity.setIsInChangeLayout(false);
    }
}
