/*
 * Debounced click handler for one app row of LockAppAdapter, built with that row's binding and
 * position at bind time. For a pinned app it shows an unlock confirmation dialog, or dismisses the
 * one already showing. Only a dialog click with isFromMaster clears pinned, refreshes the lock
 * icon and notifies the adapter's listener. For an unpinned app it sets pinned and asks the
 * listener, and updates the row only when the listener returns true. The dialog is stored on the
 * adapter, so one dialog is shared by all rows.
 */
package com.lorvizo.lock.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.lock.databinding.LockItemLockAppBinding;

import app.appinfo.AppItem;
import device.DeviceInfo;
import app.dialog.DialogClickListener;
import app.detail.GalleryUtils;
import ui.listener.DebouncedClickListener;
import res.ResourceUtils;

public class AppItemClickListener extends DebouncedClickListener {
    public final LockAppAdapter adapter;
    public final AppItem appInfo;
    public final LockItemLockAppBinding binding;
    public final int position;

    public AppItemClickListener(LockAppAdapter adapter, AppItem appInfo,
                                LockItemLockAppBinding binding, int position) {
        this.adapter = adapter;
        this.appInfo = appInfo;
        this.binding = binding;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (appInfo.pinned) {
            // Handle unlock logic when the app is already pinned
            if (adapter.unlockDialog != null && adapter.unlockDialog.isShowing()) {
                adapter.unlockDialog.dismiss();
                return;
            }
            
            DeviceInfo.feedback(v);
            Context context = adapter.context;
            String name = appInfo.name;
            DialogClickListener clickListener = new DialogClickListener() {
                @Override
                public void dialogClick(View view, int which, boolean isFromMaster) {
                    // Dialog clicks without isFromMaster leave the app pinned and the row
                    // unchanged.
                    if (isFromMaster) {
                        appInfo.pinned = false;
                        if (!adapter.hideLockStatus) {
                            // changeByUser true cancels the lock animation and rewinds it to
                            // progress 0.
                            adapter.updateLockState(binding.lockAnimation, binding.lockBackground,
                                    false, true);
                        }
                        if (adapter.listener != null) {
                            // The listener is called with appInfo already unpinned; its return
                            // value is ignored on this path.
                            adapter.listener.onLockRequested(position, appInfo);
                        }
                    }
                }
            };

            String positiveLabel = ResourceUtils.getString(R.string.lock_unlock).toUpperCase();
            String negativeLabel = ResourceUtils.getString(R.string.cancel).toUpperCase();

            // A non-Activity context throws IllegalArgumentException instead of showing the
            // dialog.
            if (context instanceof Activity) {
                AppCommonDialog.DialogParams params = new AppCommonDialog.DialogParams();
                params.context = context;
                params.title = ResourceUtils.getString(R.string.lock_unlock);
                params.message = ResourceUtils.getFormattedString(R.string.lockCancelText, name);
                params.imageRes = R.drawable.lock_ic_img_unlock;
                params.cancelText = negativeLabel;
                params.confirmText = positiveLabel;
                params.clickListener = clickListener;
                if (TextUtils.isEmpty(params.title)) {
                    throw new IllegalArgumentException("Dialog title is empty!");
                }

                // Kept on the adapter so the next click on any pinned row can find and dismiss it.
                adapter.unlockDialog = new AppCommonDialog(params.context,params);
                adapter.unlockDialog.show();
                GalleryUtils.logEvent("applock_homepage" , "applock_unlock_dialog");
            } else {
                throw new IllegalArgumentException("Context must be Activity!");
            }
        } else {
            // Without a listener, a click on an unpinned app does nothing at all, not even haptic
            // feedback.
            if (adapter.listener != null) {
                DeviceInfo.feedback(v);
                // pinned is set before asking the listener and stays true even if the listener
                // returns false.
                appInfo.pinned = true;
                if (adapter.listener.onLockRequested(position, appInfo)) {
                    if (!adapter.hideLockStatus) {
                        binding.lockAnimation.setSelected(true);
                        // changeByUser false leaves the animation to setSelected above, and only
                        // updates the background visibility.
                        adapter.updateLockState(binding.lockAnimation, binding.lockBackground,
                                appInfo.pinned, false);
                    }
                }
            }
        }
    }
}
