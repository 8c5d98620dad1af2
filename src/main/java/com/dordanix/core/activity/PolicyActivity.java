/*
 * Builds the screen in code with no layout file: a vertical column with a title bar on top and a
 * web view below that fills the rest. Every setting is read once from the launching intent's
 * extras in onCreate. The web view's client steps in only for mailto links and passes them to a
 * mail app, while every other link loads inside the view.
 */
package com.dordanix.core.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The privacy policy page the settings screen opens: a title bar in the extra "color" with the
 * extra "title", and the extra "url" in a web view ("dark" picks light text on the bar). A mailto
 * link in the page writes to the extra "email" through the user's mail app.
 */
public class PolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final String email = intent.getStringExtra("email");
        // With no extra this is false, which gives black title text.
        boolean dark = intent.getBooleanExtra("dark", false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(intent.getStringExtra("title"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp in pixels: at a density of 2.0 this is 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        title.setBackgroundColor(intent.getIntExtra("color", Color.WHITE));
        title.setTextColor(dark ? Color.WHITE : Color.BLACK);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load any non-mail link itself.
                if (url == null || !url.startsWith("mailto:")) {
                    return false;
                }
                // When the email extra is empty, the text after mailto: in the link becomes the
                // recipient, including any query part.
                String address = TextUtils.isEmpty(email) ? url.substring("mailto:".length()) : email;
                try {
                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
                } catch (ActivityNotFoundException e) {
                    // If no app handles the mail intent, the error is only logged and the link
                    // still counts as handled.
                    e.printStackTrace();
                }
                return true;
            }
        });
        // A height of 0 with weight 1 gives the web view all the height left under the title.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        String url = intent.getStringExtra("url");
        // With no url extra the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
