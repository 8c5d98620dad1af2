/*
 * Declares settings-module entry points: an FAQ screen for cloud, a set of numbered trigger
 * timings, checks and displays for rate-us, ask-like and thanks dialogs that each return a
 * boolean, and debug dialogs that take an Activity.
 */
package com.lorvizo.bases.router.provider;

import android.app.Activity;
import android.content.Context;

public interface SettingProvider {

    void startFaqActivityForCloud(Context context);

    void resetThanksState();

    void triggerTiming1();

    void triggerTiming1NewAdd();

    void triggerTiming2();

    void triggerTiming3();

    void triggerTiming4();

    void triggerTiming5();

    void triggerTiming6(boolean needCheckPremium);

    void triggerAskLikeDialog();

    boolean googleRateIsShowing();

    boolean canAskLikeNeedShow();

    boolean displayRateUsNeedShow();

    boolean displayRateUsDialog(Activity context);

    boolean displayAskLikeDialog(Context context);

    boolean displayThanksDialog(Context c);

    void showCanNotPurchase(Activity activity, boolean android);
    void debugShowCamouflageIconDialog(Activity activity);
    void debugShowRateUs(Activity activity);
}
