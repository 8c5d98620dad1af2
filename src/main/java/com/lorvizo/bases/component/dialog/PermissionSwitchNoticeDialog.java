/*
 * Bottom-sheet dialog for the permission-switch-notice layout with no data setup; its protected
 * constructor passes a null context and theme 0.
 */
package com.lorvizo.bases.component.dialog;

import android.os.Bundle;

import com.lorvizo.bases.databinding.BaseDialogPermissionSwitchNoticeBinding;

public class PermissionSwitchNoticeDialog extends BaseBottomSheetDialog<BaseDialogPermissionSwitchNoticeBinding> {
    protected PermissionSwitchNoticeDialog() {
        super(null, 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
