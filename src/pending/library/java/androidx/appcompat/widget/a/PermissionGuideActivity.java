package androidx.appcompat.widget.a;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.lock.widge.progress.AnimatedProgressBar;

import androidx.core.content.ContextCompat;
import app.intent.PermissionIntent;
import app.security.PermissionManager;
import webclient.PermissionChromeClient;
import webclient.PermissionWebViewClient;

/**
 * 引导页面中心
 *
 */
public class PermissionGuideActivity extends AppCompatActivity {
    public static final int defaultFlag  = 0;

    public AnimatedProgressBar progressBar;
    public WebView                 webView;
    public PermissionIntent     permissionIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.permission_guide_bg));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.permission_guide_bg));
        // only the light status bar flag is kept
        int flags = getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        setContentView(R.layout.activity_permission_guide);

        String url = getIntent().getStringExtra("url");
        permissionIntent = getIntent().getParcelableExtra("permissionIntent");
        // The page needs both a URL and a target intent. Without either, it closes before any
        // views are wired.
        if (TextUtils.isEmpty(url) || permissionIntent == null || permissionIntent.targetIntent == null) {
            finish();
            return;
        }

        progressBar = (AnimatedProgressBar)findViewById(R.id.progress_view);

        webView = (WebView)findViewById(R.id.webview);
        // 0 is fully transparent ARGB, so the window background shows through while the page
        // loads.
        webView.setBackgroundColor(0); // 设置背景色
        if (progressBar!=null){
            progressBar.setVisibility(View.VISIBLE);
        }

        // JavaScript must be on for page script to reach the "Permission" bridge below.
        webView.getSettings().setJavaScriptEnabled(true);
        GuideJsInterface guideJsInterface = new GuideJsInterface();
        webView.addJavascriptInterface(guideJsInterface, "Permission");

        PermissionWebViewClient client = new PermissionWebViewClient(this);
        PermissionChromeClient chromeClient = new PermissionChromeClient(this);
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // Teardown errors are only logged, so super.onDestroy always runs. Nulling webView makes
        // the later back, pause and resume handlers skip it.
        try {
            if (webView != null) {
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
        // Back walks the page history first and closes only when there is none. The key is always
        // consumed.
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

    /**
     * These methods are called from page script off the main thread, which is why results go out
     * with postValue.
     */
    public class GuideJsInterface {

        @JavascriptInterface
        public void goToSetting(){
            PermissionManager permissionManager = PermissionManager.getInstance();
            try {
                // Result codes: 1 means the target intent opened, 2 means the fallback settings
                // opened, and -1 means neither could open and the guide closes.
                startActivity(permissionIntent.targetIntent);
                permissionManager.resultLiveData.postValue(1);
            } catch (Exception e) {
                e.printStackTrace();
                boolean intent = permissionManager.openSettingsFallback(PermissionGuideActivity.this, permissionIntent, -1);
                if (!intent) {
                    permissionManager.resultLiveData.postValue(-1);
                    PermissionGuideActivity.this.finish();
                }else{
                    permissionManager.resultLiveData.postValue(2);
                }
            }
        }
        @JavascriptInterface
        public void watchVideo(String packageName){
        }

        /**
         * Lets the page close the guide itself.
         */
        @JavascriptInterface
        public void closeGuide(){
            PermissionGuideActivity.this.finish();
        }
    }

    @Override
    public void onPause() {
        // The WebView is paused before super, and a failure here is only logged.
        try {
            if(webView != null){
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
        // The resume order mirrors onPause: super first, then the WebView.
        super.onResume();
        try {
            if(webView != null){
                webView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
