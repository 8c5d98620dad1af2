/*
 * Guides the user through fingerprint setup and announces when fingerprint is switched on.
 * showGuide branches on FingerprintHelper.isFingerprintDeviceTypeB. When that check is false, it
 * opens system settings and lets the handler re-check, first after five seconds and then every
 * second, until the check passes. At that point it calls LockHomeActivity.launcherFromPermission
 * if the activity is a LockHomeActivity. When the check is true, it enables fingerprint in
 * LockSettings and posts a FingerprintEvent after 200 ms. The handler holds the guide only weakly,
 * and release cancels pending messages.
 */
package app.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import app.animation.FingerprintHelper;
import fingerprint.FingerprintConfig;
import app.detail.GalleryUtils;
import app.event.FingerprintEvent;
import app.security.ActivityUtils;
import app.security.PermissionManager;

import com.lorvizo.lock.ui.home.LockHomeActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 指纹设置引导和指纹操作
 */
public class FingerprintGuide {
    public static class GuideHandler extends Handler {


        /**
         * Weak so that a queued message does not keep the guide, and through it the activity,
         * alive.
         */
        public WeakReference<FingerprintGuide> owner;

        public GuideHandler(FingerprintGuide owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {

            // get() returns null once the guide has been collected; any message arriving then is
            // dropped.
            if (owner == null || owner.get() == null) {
                return;
            }

            FingerprintGuide guide = owner.get();
            switch (msg.what) {
                // Polling loop that re-queues itself every second until the device check passes,
                // then queues nothing more.
                case FINGERPRINT_GUIDE:
                    if (FingerprintHelper.isFingerprintDeviceTypeB(guide.settings)) {
                        if (guide.activity instanceof LockHomeActivity) {
                            LockHomeActivity.launcherFromPermission(guide.activity);
                        }
                    } else {
                        sendMessageDelayed(obtainMessage(FINGERPRINT_GUIDE), 1000);
                    }
                    break;
                case FINGERPRINT_ON:
                    LiveEventBus.get(FingerprintEvent.class.getSimpleName()).post(new FingerprintEvent());
                    break;

                // Posts the same event as FINGERPRINT_ON, adding the fingerprint_ask_on log action
                // first.
                case FINGERPRINT_GUIDE_ON:
                    GalleryUtils.logAction("fingerprint_ask_on", "fingerprint_ask_on_ok");
                    LiveEventBus.get(FingerprintEvent.class.getSimpleName()).post(new FingerprintEvent());
                    break;
            }

        }
    }

    // 删除 message
    public void cancelMessages() {
         
            if (handler != null) {
                // A null token removes every pending message and callback, which also ends the
                // polling loop.
                handler.removeCallbacksAndMessages(null);
            }
        
    }

    private static final int FINGERPRINT_GUIDE = 1000;// 指纹引导
    private static final int FINGERPRINT_ON = 1001;  // 设置上指纹
    private static final int FINGERPRINT_GUIDE_ON = 1002;  // 设置引导上指纹

    public Activity activity;  // 指纹设置 activity
    public FingerprintConfig settings; // 设置配置

    public GuideHandler handler;

    public FingerprintGuide(Activity activity, FingerprintConfig settings) {
        this.activity = activity;
        this.settings = settings;
        this.handler = new GuideHandler(this);
    }

    // 指纹引导设置
    public void showGuide(boolean isFmGuide, boolean isFmOn) {
        if (!FingerprintHelper.isFingerprintDeviceTypeB(settings)) {
            try {
                Intent intent = new Intent("android.settings.SETTINGS");
                Intent securityIntent = new Intent("android.settings.SECURITY_SETTINGS");
                // Security settings open only when enabled and the security settings intent
                // resolves; otherwise general settings.
                activity.startActivity(PermissionManager.getInstance().useSecuritySettings()
                        && ActivityUtils.isIntentAvailable(activity, securityIntent)
                        ? securityIntent : intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The first check comes five seconds after settings open; the handler repeats it every
            // second after that.
            handler.sendEmptyMessageDelayed(FINGERPRINT_GUIDE, 5000);
            if (isFmGuide) {
                GalleryUtils.logAction("fingerprint_ask_guide", "fingerprint_guide_set");
            }
        } else {

            if (isFmGuide) {
                if (isFmOn) {
                    GalleryUtils.logAction("fingerprint_ask_on", "fingerprint_ask_on_on");
                } else {
                    GalleryUtils.logAction("fingerprint_ask_guide", "fingerprint_guide_set_on");
                }
            }
            Map<String, Long> lockTimes = LockSettings.packageTimes;
            LockSettings.Holder.INSTANCE.setFingerprintEnabled(true);
            // Both branches post the same FingerprintEvent after 200 ms; they differ only in the
            // extra log action.
            if (isFmGuide && isFmOn) {
                handler.sendEmptyMessageDelayed(FINGERPRINT_GUIDE_ON, 200);
            } else {
                // 设置上指纹
                handler.sendEmptyMessageDelayed(FINGERPRINT_ON, 200);
            }

        }

    }

    /**
     * Messages are cancelled before the fields are nulled, so no queued message runs against a
     * cleared activity or settings.
     */
    public void release() {
        cancelMessages();
        activity = null;
        settings = null;
    }
}
