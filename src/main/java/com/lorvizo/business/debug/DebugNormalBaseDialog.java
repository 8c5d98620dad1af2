package com.lorvizo.business.debug;

import android.os.Bundle;

import com.lorvizo.bases.component.dialog.BaseBottomDialog;
import com.lorvizo.bases.databinding.BaseDialogBottomCommonBinding;

public class DebugNormalBaseDialog extends BaseBottomDialog<BaseDialogBottomCommonBinding> {
    @Override
    public void initViews(Bundle bundle) {
        // Fixed English literals, not string resources, so these texts are not localized.
        binding.cancel.setText("cancel");
        binding.confirm.setText("confirm");
        binding.content.setText("The photo(s) will be permanently deleted and cannot be recovered.");
        binding.title.setText("Delete");
    }

    /**
     * Passes null to the base constructor. All texts come from initView.
     */
    protected DebugNormalBaseDialog() {
        super(null);
    }
}
