/*
 * Serves as the full-screen ad callback when the guide page is rebuilt mid-skip. Closing that ad
 * calls goNextPage(2), the skip path.
 */
package com.lorvizo.business.setting.question;

public class GuideSkipAdListener extends QuestionActivity.PendingPageAdListener {

    private final QuestionActivity activity;

    public GuideSkipAdListener(QuestionActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onAdClose() {
        activity.goNextPage(2);
    }
}
