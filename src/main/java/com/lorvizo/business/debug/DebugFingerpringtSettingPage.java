package com.lorvizo.business.debug;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.activity.BaseActivity;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.business.debug.databinding.DebugFingerprintBinding;

import ui.fragment.BaseFragment;
import app.router.Router;

public class DebugFingerpringtSettingPage extends BaseActivity<DebugFingerprintBinding> {
    @Override
    public void initCreate(Bundle savedInstanceState) {
        Object pageRef = Router.build("native://fingerprint")
                .navigate(null, -1);
        // The container is filled only when the route resolves to a BaseBindingFragment. Any other
        // result leaves it empty.
        if (pageRef instanceof BaseFragment){
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container,(Fragment) pageRef);
            transaction.commit();
        }
    }
}
