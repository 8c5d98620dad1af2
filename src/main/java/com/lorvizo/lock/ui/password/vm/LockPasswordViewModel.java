/*
 * Holds the password screen's current type and publishes password events as LockPasswordState
 * values through eventLiveData, with one helper per event code.
 */
package com.lorvizo.lock.ui.password.vm;

import androidx.lifecycle.MutableLiveData;

import app.lockstate.LockPasswordState;

import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;

/**
 * 密码页的 viewmodel
 */
public class LockPasswordViewModel extends BaseLifeCycleViewModel {
    /*当前页面密码的类型*/
    public int passwordType;
    /*密码变化的事件*/
    public MutableLiveData<LockPasswordState> eventLiveData = new MutableLiveData<>();

    /**
     * setValue delivers to observers synchronously and must be called on the main thread.
     */
    public void postResetEvent(int passwordType) {
        eventLiveData.setValue(new LockPasswordState(
                8, passwordType));
    }

    public void postUnlockEvent(int passwordType) {
        eventLiveData.setValue(new LockPasswordState(
                1, passwordType));
    }
}
