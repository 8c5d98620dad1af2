/*
 * Shows a full-screen WebView guide that leads the user to a system permission screen described by
 * a PermissionIntent extra. onCreate checks the extra, then attaches a page client, a chrome
 * client and a JavaScript bridge, and loads the intent's own URL. GuideWebViewClient fills the
 * bundled guide page with texts once that page finishes loading. The page calls back through the
 * bridge to close the guide or to open the target settings intent, and the result is reported
 * through PermissionManager's status value. A GuideHandler message with code 111 switches the
 * WebView to the bundled guide page.
 */
package android.permission.guide;

import com.lorvizo.lock.widge.progress.AnimatedProgressBar;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.guide.AppGuideWebChromeClient;
import app.intent.PermissionIntent;
import app.security.ActivityUtils;
import app.security.PermissionManager;

import veldaren.calculatorvault.photovault.hider.R;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class AppGuideActivity extends AppCompatActivity {

    public WebView webView;
    public AnimatedProgressBar progressBar;

    /**
     * Prefix that marks the bundled guide page; isGuideUrl and the Back handling compare against
     * it.
     */
    public String guideUrl = "file:///android_asset/index.html";
    /**
     * Start page taken from the intent; the guide page itself is loaded only later, by
     * GuideHandler.
     */
    public String url;
    public PermissionIntent permissionIntent;
    public static final int DEFAULT_MODE = 0;
    /**
     * Created with the activity, so it exists even when onCreate returns early; onDestroy clears
     * its queue.
     */
    public GuideHandler handler = new GuideHandler(this);

    public final boolean isGuideUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith(this.guideUrl);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.permission_guide_bg));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.permission_guide_bg));

        int uiVisibility = getWindow().getDecorView().getSystemUiVisibility();

        // OR-ing sets the light-status-bar bit and keeps every other visibility flag.
        getWindow().getDecorView().setSystemUiVisibility(uiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.activity_permission_guide);
        PermissionIntent parcelableExtra = getIntent().getParcelableExtra("permissionIntent");
        this.permissionIntent = parcelableExtra;
        // With no PermissionIntent or target intent there is nothing to open, so the activity
        // closes before any view setup; webView then stays null, which is why later methods check
        // it.
        if (parcelableExtra == null || parcelableExtra.targetIntent == null) {
            finish();
            return;
        }
        this.progressBar = (AnimatedProgressBar) findViewById(R.id.progress_view);
        WebView webView = (WebView) findViewById(R.id.webview);
        this.webView = webView;
        // Fully transparent, so the guide background shows through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        AnimatedProgressBar animatedProgressBar = this.progressBar;
        if (animatedProgressBar != null) {
            animatedProgressBar.setVisibility(View.VISIBLE);
        }
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);

        GuideJsBridge guideJsBridge = new GuideJsBridge();
        // Exposed to page script as window.Permission, so the page can call closeGuide,
        // goToSetting and watchVideo.
        this.webView.addJavascriptInterface(guideJsBridge, "Permission");

        this.webView.setWebViewClient(new GuideWebViewClient(this));
        this.webView.setWebChromeClient(new AppGuideWebChromeClient(this));
        this.url = this.permissionIntent.url;
        ActivityUtils.applyWindowSettings(this);
        // For any mode other than -2, a missing PermissionManager instance fails at once with a
        // NullPointerException.
        if (this.permissionIntent.mode != -2) {
            PermissionManager permissionManager = PermissionManager.getInstance();
            Objects.requireNonNull(permissionManager);
        }
        this.webView.loadUrl(this.url);
    }

    @Override
    public void onDestroy() {
        // Teardown is wrapped so that a WebView failure cannot keep super.onDestroy from running.
        try {
            if (this.webView != null) {
                this.webView.removeAllViews();
                this.webView.destroy();
                this.webView = null;
            }
            GuideHandler guideHandler = this.handler;
            if (guideHandler != null) {
                // Drops a queued message 111 so it cannot load into the destroyed WebView.
                guideHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e2) {
            e2.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back with no page history closes the guide; every other key goes to the default
        // handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || this.webView == null || !this.webView.canGoBack()) {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return super.onKeyDown(keyCode, keyEvent);
            }
            finish();
            return true;
        } else if (isGuideUrl(this.webView.getUrl())) {
            finish();
            return true;
        } else {
            // Otherwise stop any load in progress and return to the previous page.
            this.webView.stopLoading();
            this.webView.goBack();
            return true;
        }
    }

    @Override
    public void onPause() {
        try {
            if (this.webView != null) {
                this.webView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e2) {
            e2.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (this.webView != null) {
                this.webView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Holds the activity only weakly, so a queued message does not keep a closed activity alive.
     */
    public static class GuideHandler extends Handler {
        public WeakReference<AppGuideActivity> activityRef;

        public GuideHandler(AppGuideActivity appGuideActivity) {
            this.activityRef = new WeakReference<>(appGuideActivity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            AppGuideActivity appGuideActivity = this.activityRef.get();
            // Acts only on code 111, and only while the activity still exists and is not
            // finishing.
            if (appGuideActivity != null && !appGuideActivity.isFinishing() && message.what == 111) {
                if (!(appGuideActivity.webView == null || TextUtils.isEmpty(appGuideActivity.guideUrl))) {
                    appGuideActivity.webView.loadUrl(appGuideActivity.guideUrl);
                }
                PermissionManager permissionManager = PermissionManager.getInstance();
                Objects.requireNonNull(permissionManager);
            }
        }
    }

    /**
     * Page script calls these methods on a WebView background thread, not on the main thread.
     */
    public class GuideJsBridge {
        @JavascriptInterface
        public void closeGuide() {
            AppGuideActivity.this.finish();
        }

        @JavascriptInterface
        public void goToSetting() {
            try {
                // Type 1 marks the protect permission as applied and type 2 the auto-start
                // permission before leaving; any other type just opens the target.
                if (permissionIntent.type == 1) {
                    Objects.requireNonNull(PermissionManager.getInstance().protectPermission);
                    PermissionManager.getInstance().markProtectPermissionApplied(AppGuideActivity.this);
                } else if (permissionIntent.type == 2) {
                    Objects.requireNonNull(PermissionManager.getInstance().autoStartPermission);
                    PermissionManager.getInstance().markAutoRunPermissionApplied(AppGuideActivity.this);
                }
                startActivity(permissionIntent.targetIntent);
                // Status 1 means the target settings screen was started.
                PermissionManager.getInstance().statusLive.postValue(1);
            } catch (Exception e) {
                e.printStackTrace();
                // If the target can't be opened, PermissionManager tries a fallback. Status 2
                // means the fallback worked; status -1 means it failed, and the guide then closes.
                if (!PermissionManager.getInstance().openSettingsFallback(AppGuideActivity.this, permissionIntent, -1)) {
                    PermissionManager.getInstance().statusLive.postValue(-1);
                    AppGuideActivity.this.finish();
                    return;
                }
                PermissionManager.getInstance().statusLive.postValue(2);
            }
        }

        @JavascriptInterface
        public void watchVideo(String str) {
        }
    }
}
