/*
 * Dialog show callback that keeps the helper, an operation code and the selected items. When its
 * dialog appears, it hands a ShowRunnable built from itself to the helper's SmartAsyncTask, so the
 * work starts only once the dialog is on screen.
 */
package com.lorvizo.gallery.global.helper;

import android.content.DialogInterface;

import java.util.List;

public class BottomOperateHelper$ShowListener implements DialogInterface.OnShowListener {
    public final BottomOperateHelper helper;
    public final int operation;
    public final List items;

    /**
     * The caller passes the operation code as stage; it is stored unchanged as operation.
     */
    public BottomOperateHelper$ShowListener(BottomOperateHelper helper, int stage, List items) {
        this.helper = helper;
        this.operation = stage;
        this.items = items;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        helper.asyncTask.executeOnBackground(new BottomOperateHelper$ShowListener$ShowRunnable(this));
    }
}
