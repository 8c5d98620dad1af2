/*
 * Activity bound to the self-unlock loading layout that does nothing of its own. initCreate is
 * empty, and it answers false to the open-ad query. Every ad callback is empty, including both the
 * AdListener overrides and the extra overloads; the Object overload of onAdLoadSuccess only
 * returns false.
 */
package com.lorvizo.calculator.password.ac;

import android.content.Context;
import android.os.Bundle;

import app.base.activity.BaseActivity;
import app.ads2.BaseAd;
import app.ads4.AdListener;

import com.lorvizo.business.calculator.databinding.CalActivitySelfunlockLoadingBinding;

/**
 * 调试用的加载页，广告回调均为空实现。
 */
public class DebugSelfUnLockLoadingActivity extends BaseActivity<CalActivitySelfunlockLoadingBinding> implements AdListener {

    @Override
    public void initCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * Answers false to the base class's open-ad query for this screen.
     */
    @Override
    public boolean needLoadOpenAd() {
        return false;
    }

    @Override
    public void onAdStartLoad() {

    }

    /**
     * Reports false for every loaded ad object and never reads it.
     */
    @Override
    public boolean onAdLoadSuccess(Object adObj) {
        return false;
    }

    public void onAdLoadSuccess() {

    }

    public void onAdLoadFail(String errorInfo) {
    }

    public void onAdShow(String systemId) {
    }

    @Override
    public void onAdClick() {
    }

    public void onAdLoadSuccess(Context context, String systemId) {
    }

    @Override
    public void onAdLoadFail() {

    }

    @Override
    public void onAdShow(BaseAd ad) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClick(BaseAd ad) {
    }

    @Override
    public void onAdClose() {
    }

    public void onAdMultiplex() {
    }

    @Override
    public void onAdDisable() {

    }

    public void onAdClickLimit() {

    }
}
