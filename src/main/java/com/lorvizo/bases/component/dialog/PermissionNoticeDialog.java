/*
 * Bottom-sheet dialog for the permission-notice layout with no data setup; its protected
 * constructor passes a null context and theme 0.
 */
package com.lorvizo.bases.component.dialog;

import android.os.Bundle;

import com.lorvizo.bases.databinding.BaseDialogPermissionNoticeBinding;

public class PermissionNoticeDialog extends BaseBottomSheetDialog<BaseDialogPermissionNoticeBinding> {
    protected PermissionNoticeDialog() {
        super(null, 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
