/*
 * Holds shared state for the email screens. fragmentIndex selects the page, backEvent carries
 * back-key events, dialogEvent carries promo info, and emailType holds the mode. When cleared, it
 * stops httpConnection through onDestroy, which does not use its owner argument, so passing null
 * is accepted.
 */
package com.lorvizo.calculator.email.vm;

import androidx.lifecycle.MutableLiveData;

import app.promo.PromoInfo;

import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;

public class EmailViewModel extends BaseLifeCycleViewModel {
    public static final int PAGE_SELECT_EMAIL = 0;

    //1：设置邮件
    public static final int EMAIL_SET = 1;
    //3：重置密码
    public static final int EMAIL_RESET_PSW = 3;

    public final MutableLiveData<Integer> fragmentIndex = new MutableLiveData<>();
    public final MutableLiveData<String> backEvent = new MutableLiveData<>();
    public final MutableLiveData<PromoInfo> dialogEvent = new MutableLiveData<>();

    public int emailType;
    public EmailHttpConnection httpConnection;

    @Override
    public void onCleared(){
        super.onCleared();
        if(null != httpConnection){
            httpConnection.onDestroy(null);
        }
    }
}
