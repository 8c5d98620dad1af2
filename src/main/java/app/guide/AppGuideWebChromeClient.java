/*
 * Mirrors a WebView's page-load progress into the guide activity's progress bar, keeping the bar
 * visible while progress is below 100 and hiding it at 100.
 */
package app.guide;

import android.permission.guide.AppGuideActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class AppGuideWebChromeClient extends WebChromeClient {

    public final AppGuideActivity activity;

    public AppGuideWebChromeClient(AppGuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.progressBar.setProgress(newProgress);
        // For example, 40 keeps the bar shown, while 100 sets it to GONE so it takes no layout
        // space.
        if (newProgress < 100) {
            activity.progressBar.setVisibility(View.VISIBLE); // 显示进度条
        } else {
            activity.progressBar.setVisibility(View.GONE); // 加载完成，隐藏进度条
        }
    }
}
