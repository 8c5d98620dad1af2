/*
 * Mirrors the WebView's page-load progress onto the guide activity's progress bar, showing the bar
 * while loading and hiding it at 100.
 */
package app.permission;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorvizo.lock.global.permission.PermissionGuideActivity;

public class PermissionWebChromeClient extends WebChromeClient {
    public final PermissionGuideActivity guideActivity;


    public PermissionWebChromeClient(PermissionGuideActivity activity) {
        this.guideActivity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        guideActivity.progressBar.setProgress(newProgress);
        // Any value below 100 keeps the bar visible. For example, 60 shows the bar filled to 60,
        // while 100 hides it.
        if (newProgress < 100) {
            guideActivity.progressBar.setVisibility(View.VISIBLE);
        } else {
            guideActivity.progressBar.setVisibility(View.GONE);
        }
    }
}
