/*
 * WebViewClient for the permission guide page. When a page finishes, it hides the progress bar and
 * makes the WebView background transparent. Every other override defers to the base WebViewClient
 * behaviour.
 */
package app.permission;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvizo.lock.global.permission.PermissionGuideActivity;

public class PermissionWebViewClient extends WebViewClient {
    public final PermissionGuideActivity guideActivity;

    public PermissionWebViewClient(PermissionGuideActivity activity) {
        this.guideActivity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        View progLayout = guideActivity.progressBar;
        // The progress bar reference is null-checked, so finishing a page does not fail when the
        // bar is absent.
        if (progLayout != null) {
            progLayout.setVisibility(View.GONE);
        }
        // #00000000 has zero alpha, so whatever is behind the WebView shows through after the page
        // loads.
        guideActivity.webView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
