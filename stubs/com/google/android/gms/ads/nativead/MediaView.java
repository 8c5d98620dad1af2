/*
 * Stand-in for the Google Mobile Ads SDK's MediaView (com.google.android.gms:play-services-ads,
 * not served): the view that shows a native ad's image or video. Here a plain, empty FrameLayout
 * that keeps the content it is given.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {

    private MediaContent mediaContent;

    public MediaView(@NonNull Context context) {
        super(context);
    }

    public void setMediaContent(@Nullable MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }
}
