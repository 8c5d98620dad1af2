package com.lorvizo.business.debug;

import android.os.Bundle;

import com.lorvizo.business.debug.databinding.DebugSettingActivityManageSpaceBinding;
import veldaren.calculatorvault.photovault.hider.R;

import app.base.activity.BaseActivity;

public class DebugManageSpaceActivity extends BaseActivity<DebugSettingActivityManageSpaceBinding> {

    @Override
    public void initCreate(Bundle savedInstanceState) {
        // R here is the LiveEventBus library's resource class, so app_name resolves through that
        // import.
        mViewBinding.spaceTitle.rootView.setTitle(R.string.app_name);
    }

}
