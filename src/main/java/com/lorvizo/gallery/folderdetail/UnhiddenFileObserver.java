/*
 * Reacts to each unhide-success event by showing a full-screen ad with placement 2, ignoring the
 * event's value and passing a callback built from itself.
 */
package com.lorvizo.gallery.folderdetail;

import androidx.lifecycle.Observer;

import app.ads3.AdManager;

public class UnhiddenFileObserver implements Observer<Integer> {

    public final PrivateFolderDetailActivity activity;

    public UnhiddenFileObserver(PrivateFolderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer integer) {
        AdManager.Holder.INSTANCE.showFullAd(activity.thisActivity(), 2, false, new FolderDetailDialogCallback(this));
    }
}
