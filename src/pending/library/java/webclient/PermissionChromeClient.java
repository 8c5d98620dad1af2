/*
 * Feeds WebView load progress to the guide activity's progress bar through onProgressChanged, the
 * only callback overridden; the activity owns the bar and may leave it null.
 */
package webclient;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.a.PermissionGuideActivity;

/**
 * Mirrors page load progress onto the guide activity's progress bar: shown below 100, hidden at 100.
 */
public class PermissionChromeClient extends WebChromeClient {
    public final PermissionGuideActivity guideActivity;

    public PermissionChromeClient(PermissionGuideActivity activity) {
        this.guideActivity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Without a bar, nothing is updated, though the superclass call above has already run.
        if (guideActivity.progressBar == null) {
            return;
        }
        guideActivity.progressBar.setProgress(newProgress);
        // Example: 99 keeps the bar visible, while 100 hides it with GONE, so it takes no layout
        // space.
        guideActivity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
