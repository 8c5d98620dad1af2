package com.lorvizo.business.debug;

import android.os.Bundle;

import com.lorvizo.business.debug.databinding.DebugSettingActivityManageSpaceBinding;
import veldaren.calculatorvault.photovault.hider.R;

import base.BaseBindingActivity;

public class DebugManageSpaceActivity extends BaseBindingActivity<DebugSettingActivityManageSpaceBinding> {

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // R here is the LiveEventBus library's resource class, so app_name resolves through that
        // import.
        mViewBinding.spaceTitle.titleBar.setTitle(R.string.app_name);
    }

}
