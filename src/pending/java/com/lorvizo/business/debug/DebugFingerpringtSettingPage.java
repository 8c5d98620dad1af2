package com.lorvizo.business.debug;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.BaseBindingActivity;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.business.debug.databinding.DebugFingerprintBinding;

import fragments.BaseBindingFragment;
import app.router.Router;

public class DebugFingerpringtSettingPage extends BaseBindingActivity<DebugFingerprintBinding> {
    @Override
    public void initCreate(Bundle savedInstanceState) {
        Object pageRef = Router.build("native://fingerprint")
                .navigate(null, -1);
        // The container is filled only when the route resolves to a BaseBindingFragment. Any other
        // result leaves it empty.
        if (pageRef instanceof BaseBindingFragment){
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container,(Fragment) pageRef);
            transaction.commit();
        }
    }
}
