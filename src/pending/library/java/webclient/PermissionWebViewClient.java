/*
 * Hides the guide activity's progress bar and makes its web view's background transparent once a
 * page has loaded. Both views are read from the activity passed to the constructor when the page
 * finishes, and each is skipped if it is null.
 */
package webclient;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.a.PermissionGuideActivity;

/**
 * Hides the guide activity's progress bar when a page finishes and keeps the web view transparent.
 */
public class PermissionWebViewClient extends WebViewClient {
    public final PermissionGuideActivity guideActivity;

    public PermissionWebViewClient(PermissionGuideActivity activity) {
        this.guideActivity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (guideActivity.progressBar != null) {
            guideActivity.progressBar.setVisibility(View.GONE);
        }
        if (guideActivity.webView != null) {
            guideActivity.webView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
