/*
 * Adapts a c_2 native ad into the d0_2 form by copying its text fields, media aspect ratio, icon,
 * images, price and extras into the base class when constructed. Click handling and impression
 * recording defer to the base class, and view tracking also hands the ad to any e_2 view. While
 * UpdateChecker.checking is set, those callbacks log under the ad_log tag; hasVideoContent always
 * logs.
 */
package app.ads;

import a9.d0_2;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.zzcat;

import d9.c_2;
import d9.e_2;

import ads.client.z2_2;

import app.update.UpdateChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import r8.d_2;

public class NativeAdWrapper extends d0_2 {
    /**
     * Kept after construction because hasVideoContent and trackViews read it again.
     */
    public c_2 nativeAd;

    public NativeAdWrapper(c_2 nativeAd) {
        this.nativeAd = nativeAd;
        setHeadline(nativeAd.getHeadline());
        setBody(nativeAd.getBody());
        setCallToAction(nativeAd.getCallToAction());
        setStarRating(nativeAd.getStarRating());
        setStore(nativeAd.getStore());
        setAdvertiser(nativeAd.getAdvertiser());
        setAdChoicesContent(getAdChoicesContent());
        if (nativeAd.getMediaContent() != null) {
            z2_2 mediaContent = (z2_2) nativeAd.getMediaContent();
            Objects.requireNonNull(mediaContent);
            float aspectRatio;
            // The aspect ratio comes through a remote call; if it throws RemoteException the error
            // is logged and 0.0 is stored instead.
            try {
                aspectRatio = mediaContent.a.zze();
            } catch (RemoteException e) {
                zzcat.zzh("", e);
                aspectRatio = 0.0F;
            }
            setMediaContentAspectRatio(aspectRatio);
        }
        // The icon is optional; without one, setIcon is not called.
        if (nativeAd.getIcon() != null) {
            c_2.b_2 icon = nativeAd.getIcon();
            setIcon(new NativeAdImage(icon.getDrawable(), icon.getUri(), icon.getScale()));
        }
        // Each image is wrapped in order, so an ad with no images sets an empty list.
        List<d_2> images = new ArrayList<>();
        for (c_2.b_2 image : nativeAd.getImages()) {
            images.add(new NativeAdImage(image.getDrawable(), image.getUri(), image.getScale()));
        }
        setImages(images);
        // Price and extras are set only when present, leaving the base values untouched otherwise.
        if (nativeAd.getPrice() != null) {
            setPrice(nativeAd.getPrice());
        }
        if (nativeAd.getExtras() != null) {
            setExtras(nativeAd.getExtras());
        }

        // Kept false because handleClick and recordImpression below only add logging around the
        // base class behaviour.
        setOverrideClickHandling(false);
        setOverrideImpressionRecording(false);
    }

    @Override
    public boolean hasVideoContent() {
        Log.e("ad_log", "hasVideoContent");
        try {
            c_2 ad = nativeAd;
            if (ad != null) {
                z2_2 videoController = (z2_2) ad.getMediaContent();
                Objects.requireNonNull(videoController);
                boolean hasVideo = false;
                try {
                    hasVideo = videoController.a.zzl();
                } catch (RemoteException remoteException) {
                    zzcat.zzh("", remoteException);
                }
                return hasVideo;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void trackViews(View view, Map<String, View> map, Map<String, View> map1) {
        super.trackViews(view, map, map1);
        if(UpdateChecker.checking){
            Log.e("ad_log", "trackViews");
        }
        // After base tracking, an e_2 view receives the wrapped ad so it can bind it itself.
        if(view instanceof e_2){
            ((e_2)view).setNativeAd(nativeAd);
        }
    }

    @Override
    public void untrackView(View view) {
        super.untrackView(view);
        if(UpdateChecker.checking){
            Log.e("ad_log", "untrackView");
        }
    }

    @Override
    public void recordImpression() {
        super.recordImpression();
        if(UpdateChecker.checking) {
            Log.e("ad_log", "recordImpression");
        }
    }

    @Override
    public void handleClick(View view) {
        super.handleClick(view);
        if(UpdateChecker.checking) {
            Log.e("ad_log", "handleClick");
        }
    }
}
