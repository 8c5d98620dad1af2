/*
 * Splash screen that uses the guideLoadingP extra and whether the slot-20 full-screen ad may show
 * to decide between forwarding straight to the next page and displaying the splash layout. When
 * the ad may show, a LoopSplashController is forwarded the activity's lifecycle events. A Lottie
 * animation then has its image_0 asset replaced by the app icon. Back presses are ignored while
 * this screen is up.
 */
package com.lorvizo.calculator.loading;

import app.detail.GalleryUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import veldaren.calculatorvault.photovault.hider.R;

import com.airbnb.lottie.LottieAnimationView;

import app.ads3.AdManager;
import app.recents.BarHeightUtils;
import locale.LocaleHelper;
import res.ResourceUtils;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieComposition;

import ads.splash.LoopSplashController;

/**
 * 启动展示页。
 * <p>
 * 负责展示启动动画与全屏广告，并决定后续跳转的页面。
 * </p>
 */
public class LoadingActivity extends AppCompatActivity {

    private LoopSplashController mLoadingFullAdManger;

    private LottieAnimationView lottieAnimationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent activityIntent = getIntent();
        // A missing extra yields 0, which takes the startNextPage branch below and logs the guide
        // event.
        int guideLoadingP = activityIntent.getIntExtra("guideLoadingP", 0);

        // 初始化广告管理器
        mLoadingFullAdManger = new LoopSplashController();
        // The controller gets the entry type before it receives any lifecycle event.
        mLoadingFullAdManger.splashType = guideLoadingP;
        // 检查广告位 20 的全屏广告是否可以展示
        boolean isLoadAd = AdManager.Holder.INSTANCE.getFullAdManager().canShow(this, 20, false);

        // 不能展示广告时直接跳转到后续页面并结束
        if (!isLoadAd) {
            // Only 12 and 1026 use the direct route; every other value, including the default 0,
            // goes through startNextPage.
            if (12 == guideLoadingP || 1026 == guideLoadingP) {
                GalleryUtils.startNextPageDirect(this, guideLoadingP);
            } else {
                GalleryUtils.startNextPage(this, guideLoadingP);
            }
            // Returning here means no layout is set and ON_CREATE is never sent. onDestroy still
            // forwards ON_DESTROY, because the controller field stays non-null.
            finish();
            return;
        }

        // Right-to-left locales get the mirrored layout.
        if (LocaleHelper.isRightToLeft()) {
            setContentView(R.layout.activity_splash_new_rtl);
        } else {
            setContentView(R.layout.activity_splash_new);
        }
        BarHeightUtils.setupBars(this, false);

        // 全屏广告监听这个界面的生命周期
        mLoadingFullAdManger.onLifecycleEvent(this, Lifecycle.Event.ON_CREATE);
        lottieAnimationView = findViewById(veldaren.calculatorvault.photovault.hider.R.id.icon);
        // 1024 and 1025 log the qst variant; every other value logs the guide variant.
        if (1025 == guideLoadingP || 1024 == guideLoadingP) {
            GalleryUtils.logEvent("guide_new", "splash_show3_qst");
        } else {
            GalleryUtils.logEvent("guide_new", "splash_show3_guide");
        }
        // findViewById returns null if the chosen layout has no view with this id, and the icon
        // swap is then skipped.
        if(lottieAnimationView != null) {

            lottieAnimationView.addLottieOnCompositionLoadedListener(new LottieOnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {
                    try {
                        // 将图标绘制成 144x144 的位图替换动画中的 image_0
                        Drawable srcDramig = ResourceUtils.getDrawable(R.drawable.base_hider_icon_strok);
                        Bitmap bitmap = null;
                        if (srcDramig == null) {
                            bitmap = null;
                        } else {
                            // Translucent drawables get ARGB_8888 so alpha is kept, and opaque
                            // ones get RGB_565 at half the bytes per pixel. At 144x144 that is
                            // 82,944 bytes against 41,472.
                            Bitmap.Config config = srcDramig.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
                            bitmap = Bitmap.createBitmap(144, 144, config);
                            Canvas canvas = new Canvas(bitmap);
                            srcDramig.setBounds(0, 0, 144, 144);
                            srcDramig.draw(canvas);
                        }
                        // A null bitmap is passed on when the drawable could not be loaded, and
                        // any exception thrown in this block is swallowed.
                        lottieAnimationView.updateBitmap("image_0",bitmap);
                    }catch (Exception e){

                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Forwarded before super.onDestroy; the field is then cleared so no later callback
        // forwards to it.
        if (mLoadingFullAdManger != null) {
            mLoadingFullAdManger.onLifecycleEvent(this, Lifecycle.Event.ON_DESTROY);
        }
        super.onDestroy();
        mLoadingFullAdManger = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLoadingFullAdManger != null) {
            mLoadingFullAdManger.onLifecycleEvent(this, Lifecycle.Event.ON_PAUSE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLoadingFullAdManger != null) {
            mLoadingFullAdManger.onLifecycleEvent(this, Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bars are set up again on every focus change, not only in onCreate.
        BarHeightUtils.setupBars(this, false);
    }

    /**
     * Because super is not called, the back key has no effect on this screen.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

}
