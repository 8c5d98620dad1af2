/*
 * Hosts a web page that explains how to grant a system permission and opens the system settings
 * screen when the page asks. The launching intent must carry a non-empty "url" and a
 * PermissionIntent with a non-null targetIntent, or the activity closes at once. Scripts call the
 * PermissionJsBridge exposed as "Permission"; goToSetting reports through
 * PermissionManager.statusLive: 1 when the target opened, 2 when only the fallback opened and -1
 * when neither did. The WebView is paused, resumed and destroyed with the activity, and the back
 * key walks page history before closing.
 */
package com.lorvizo.lock.global.permission;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import veldaren.calculatorvault.photovault.hider.R;

import app.base.activity.BaseActivity;
import androidx.core.content.ContextCompat;
import app.intent.PermissionIntent;
import app.permission.PermissionWebChromeClient;
import app.permission.PermissionWebViewClient;
import app.security.PermissionManager;

import com.lorvizo.lock.databinding.LockActivityPermissionGuideBinding;
import com.lorvizo.lock.widge.progress.AnimatedProgressBar;

public class PermissionGuideActivity extends BaseActivity<LockActivityPermissionGuideBinding> {

    /**
     * Null until initCreate passes its checks and null again after onDestroy, so every lifecycle
     * method tests it before use.
     */
    public WebView webView;
    public AnimatedProgressBar progressBar;
    /**
     * Read from the "permissionIntent" extra; goToSetting relies on targetIntent being non-null,
     * which initCreate checks before loading the page.
     */
    public PermissionIntent intent;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        //取消透明状态栏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //窗口添加flag
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Both bars take the guide background colour; the light-status-bar flag below keeps status
        // icons readable on it.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.permission_guide_bg));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.permission_guide_bg));
        View view = getWindow().getDecorView();
        //设置浅色状态栏标志
        int flags = view.getSystemUiVisibility();
        // ORing sets the light-status-bar flag and keeps every other system UI flag.
        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        view.setSystemUiVisibility(flags);
        String url = getIntent().getStringExtra("url");
        intent = getIntent().getParcelableExtra("permissionIntent");
        // This early exit comes before any view lookup, so webView stays null and the null checks
        // in onPause, onResume, onDestroy and onKeyDown skip it.
        if (TextUtils.isEmpty(url) || intent == null || intent.targetIntent == null) {
            finish();
            return;
        }
        progressBar = findViewById(R.id.progress_view);
        webView = findViewById(R.id.webview);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // findViewById returns null when the layout has no such id, so the progress bar is only
        // touched when found.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the page to call the "Permission" bridge registered just
        // below.
        webSettings.setJavaScriptEnabled(true);
        PermissionJsBridge javascriptInterface = new PermissionJsBridge();
        webView.addJavascriptInterface(javascriptInterface, "Permission");
        WebViewClient webViewClient = new PermissionWebViewClient(this);
        webView.setWebViewClient(webViewClient);
        WebChromeClient webChromeClient = new PermissionWebChromeClient(this);
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // Errors as well as exceptions are caught, so a failing WebView teardown cannot stop
        // super.onDestroy from running.
        try {
            if (webView != null) {
                // Child views are removed before destroy, and the field is cleared so later calls
                // see no WebView.
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key. Page history is used first: after two in-page
        // navigations, two presses go back and the third closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.stopLoading();
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        try {
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super runs first on resume but last on pause, so the WebView resumes after the activity
        // and pauses before it.
        super.onResume();
        try {
            if (webView != null) {
                webView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean resetLoadState() {
        return false;
    }

    @Override
    public boolean needLockByCal() {
        return false;
    }

    @Override
    public boolean needLoadOpenAd() {
        return false;
    }

    /**
     * An inner class, so its methods can use the activity's intent field, startActivity and
     * finish. WebView calls JavascriptInterface methods off the main thread, and postValue can be
     * called from any thread.
     */
    public class PermissionJsBridge {
        // 跳转到系统授权页
        @JavascriptInterface
        public void goToSetting() {
            PermissionManager permissionManager = PermissionManager.getInstance();
            try {
                startActivity(intent.targetIntent);
                permissionManager.statusLive.postValue(1);
            } catch (Exception e) {
                e.printStackTrace();
                // If the fallback also fails, -1 is posted and the page closes; if it succeeds, 2
                // is posted and the page stays open.
                boolean startSuccessFallback = permissionManager.openSettingsFallback(PermissionGuideActivity.this, intent, -1);
                if (!startSuccessFallback) {
                    permissionManager.statusLive.postValue(-1);
                    finish();
                } else {
                    permissionManager.statusLive.postValue(2);
                }
            }
        }

        // 观看视频，未实现
        @JavascriptInterface
        public void watchVideo(String name) {

        }

        //关闭引导页
        @JavascriptInterface
        public void closeGuide() {
            finish();
        }

    }

}
