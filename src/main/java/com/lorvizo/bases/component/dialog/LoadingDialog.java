/*
 * Loading dialog centered in its window that ignores touches outside and sets backBlocked; the
 * second constructor also stores useAppNavBar.
 */
package com.lorvizo.bases.component.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.lorvizo.bases.databinding.BaseDialogLoadingBinding;

public class LoadingDialog extends BaseBottomDialog<BaseDialogLoadingBinding> {
    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, boolean useAppNavBar) {
        super(context);
        // Assigned after super returns, so the superclass constructor still sees the field's prior
        // value.
        this.useAppNavBar = useAppNavBar;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setCanceledOnTouchOutside(false);
        backBlocked = true;
        getWindow().setGravity(Gravity.CENTER);
    }
}
