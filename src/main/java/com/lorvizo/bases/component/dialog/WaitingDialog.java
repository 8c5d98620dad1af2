/*
 * Waiting dialog pinned to the top of its window, without animation, that ignores outside touches
 * and sets backBlocked.
 */
package com.lorvizo.bases.component.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import com.lorvizo.bases.databinding.BaseDialogAdLoadingBinding;

public class WaitingDialog extends BaseBottomDialog<BaseDialogAdLoadingBinding> {
    public WaitingDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(false);
        backBlocked = true;
        Window window = getWindow();
        // getWindow can return null, so gravity is only applied when a window exists.
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public boolean needAnimation() {
        return false;
    }
}
