/*
 * Reacts to banner ad callbacks on the file details screen, keeping the ad containers, the bottom
 * bar and the view model's adState in step. A disable, or a failed load with nothing already in
 * adContainer, hides bottomAdContainer and sets adState to 1. A successful load shows that
 * container, lets a NativeBannerAd render into adContainer and sets adState to 2. Click and show
 * callbacks only log an event whose name depends on whether the ad is a NativeBannerAd.
 */
package app.detail;

import android.view.View;

import com.lorvizo.gallery.databinding.GalleryActivityFileDetailsBinding;
import com.lorvizo.gallery.details.FileDetailsActivity;
import com.lorvizo.gallery.details.vm.FileDetailsViewModel;

import app.ads2.BaseAd;

import app.ads4.AdListener;

import app.base.activity.BaseActivity;
import app.base.activity.BaseViewModelActivity;

import app.global.AppStateManager;

import nativead.NativeBannerAd;

import java.util.Objects;

public class BannerAdListener implements AdListener {
    public final FileDetailsActivity activity;

    public BannerAdListener(FileDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClick(BaseAd adLoader) {
        // The next lock is skipped before the click is logged; any ad that is not a NativeBannerAd
        // is logged under the adaptive banner name.
        AppStateManager.instance.getLockLiveData().skipNextLock();
        if (adLoader instanceof NativeBannerAd) {
            GalleryUtils.logBanner("native_banner_click", "_detail");
        } else {
            GalleryUtils.logBanner("adaptive_banner_click", "_detail");
        }
    }

    @Override
    public void onAdDisable() {
        // Unlike onAdLoadFail, this collapses the bottom bar without checking whether adContainer
        // already holds an ad.
        FileDetailsActivity.updateBottomBar(activity, false);
        Objects.requireNonNull(activity.mViewModel);
        ((FileDetailsViewModel) activity.mViewModel).fileLoader.adState.setValue(1);
        ((GalleryActivityFileDetailsBinding) activity.mViewBinding).bottomAdContainer.setVisibility(View.GONE);
        Objects.requireNonNull(activity);
    }

    @Override
    public void onAdLoadFail() {
        BaseActivity this$0 = activity;
        int i = FileDetailsActivity.NO_FLAG;
        // A child already in adContainer means an earlier ad is still on screen, so a failed
        // reload leaves the layout and adState as they are.
        if (((GalleryActivityFileDetailsBinding) this$0.mViewBinding).adContainer.getChildCount() > 0) {
            return;
        }
        FileDetailsActivity.updateBottomBar(activity, false);
        Objects.requireNonNull(activity.mViewModel);
        ((FileDetailsViewModel) activity.mViewModel).fileLoader.adState.setValue(1);
        ((GalleryActivityFileDetailsBinding) activity.mViewBinding).bottomAdContainer.setVisibility(View.GONE);
        Objects.requireNonNull(activity);
    }

    @Override
    public void onAdStartLoad() {
    }

    @Override
    public boolean onAdLoadSuccess(Object obj) {
        BaseAd adLoader = (BaseAd) obj;
        // A finishing or destroyed activity gets no view changes, and the method returns false
        // instead of true.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        BaseViewModelActivity this$0 = activity;
        int i = FileDetailsActivity.NO_FLAG;
        Objects.requireNonNull(((FileDetailsViewModel) this$0.mViewModel));
        ((GalleryActivityFileDetailsBinding) activity.mViewBinding).progress.setVisibility(View.GONE);
        FileDetailsActivity.updateBottomBar(activity, true);
        ((GalleryActivityFileDetailsBinding) activity.mViewBinding).bottomAdContainer.setVisibility(View.VISIBLE);
        // Outside image mode, bottomContainer's padding is cleared to zero while the banner is
        // visible.
        if (!((FileDetailsViewModel) activity.mViewModel).isImageMode()) {
            ((GalleryActivityFileDetailsBinding) activity.mViewBinding).bottomContainer.setPadding(0, 0, 0, 0);
        }
        if (adLoader instanceof NativeBannerAd) {
            NativeBannerAd nativeBannerAd = (NativeBannerAd) adLoader;
            // Style 0 is set before showAd renders the native banner into adContainer; other ad
            // types get no showAd call here.
            nativeBannerAd.layoutStyle = 0;
            nativeBannerAd.showAd(activity.thisActivity(), ((GalleryActivityFileDetailsBinding) activity.mViewBinding).adContainer);
        }
        ((FileDetailsViewModel) activity.mViewModel).fileLoader.adState.setValue(2);
        return true;
    }

    @Override
    public void onAdShow(BaseAd adLoader) {
        if (adLoader instanceof NativeBannerAd) {
            GalleryUtils.logBanner("native_banner_show", "_detail");
        } else {
            GalleryUtils.logBanner("adaptive_banner_show", "_detail");
        }
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClick() {
    }
}
