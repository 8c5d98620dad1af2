/*
 * Handles page-load callbacks for AppGuideActivity's WebView. When a page finishes, it hides the
 * progress bar. For an http page it cancels the activity's queued message 111. For the bundled
 * guide page it builds a parameter object and passes it to the page's setParams script function.
 * The parameters come from the asset named contents, keyed by the intent's language, brand and
 * type. Any non-empty field of PermissionManager's permissionStatus overrides the matching asset
 * value.
 */
package android.permission.guide;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.permission.model.PermissionConfig;
import app.security.PermissionManager;
import kotlin.text.Charsets;

import java.net.URLEncoder;

import org.json.JSONObject;

public class GuideWebViewClient extends WebViewClient {

    public final AppGuideActivity activity;

    public GuideWebViewClient(AppGuideActivity appGuideActivity) {
        this.activity = appGuideActivity;
    }

    @Override
    public void onLoadResource(WebView webView, String str) {
        super.onLoadResource(webView, str);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        if (this.activity.progressBar != null) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
        // A remote page cancels the queued switch to the guide page; only pages under the guide
        // prefix receive parameters.
        if ((!TextUtils.isEmpty(str) && str.startsWith("http")) != false) {
            this.activity.handler.removeMessages(111);
        } else if (this.activity.isGuideUrl(str)) {
            AppGuideActivity guideActivity2 = this.activity;
            String readAssetFile = PermissionManager.getInstance().readAssetFile(guideActivity2, "contents");
            String appLabel = PermissionManager.getInstance().getAppLabel(guideActivity2);
            try {
                // URLEncoder writes spaces as + and leaves * as is, so both are rewritten: "My
                // Vault*" becomes "My+Vault*" and then "My%20Vault%2A". %7E is turned back into ~.
                appLabel = URLEncoder.encode(appLabel, Charsets.UTF_8.name()).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String language = guideActivity2.permissionIntent.language;
            String brand = guideActivity2.permissionIntent.brand;
            int type = guideActivity2.permissionIntent.type;
            String startColor = null;
            String endColor = null;
            String title = null;
            String goset = null;
            String done = null;
            String data = null;
            // optString reads a missing key as an empty string. If the asset is not valid JSON, or
            // a step node is not an object, every value not yet read stays null.
            try {
                JSONObject contents = new JSONObject(readAssetFile);
                startColor = contents.optString("start_color");
                endColor = contents.optString("end_color");
                JSONObject langTexts = contents.optJSONObject("multi_langtext");
                JSONObject langText;
                // Texts come from multi_langtext.<language>; a missing language leaves title,
                // goset and done null.
                if (langTexts != null && (langText = langTexts.optJSONObject(language)) != null) {
                    title = langText.optString("title");
                    goset = langText.optString("goset");
                    done = langText.optString("done");
                }
                JSONObject steps = contents.optJSONObject("steps");
                if (steps != null) {
                    // Step data is found at steps.<section>.<language>.<brand>, where section is
                    // autostart for type 2 and protectapp for type 1; any other type gets no data.
                    if (type == 2) {
                        JSONObject autoStart = steps.optJSONObject("autostart");
                        if (autoStart != null && autoStart.has(language)) {
                            JSONObject brandSteps = autoStart.optJSONObject(language);
                            if (!TextUtils.isEmpty(brand) && brandSteps.has(brand)) {
                                data = brandSteps.optString(brand);
                            }
                        }
                    } else if (type == 1) {
                        JSONObject protectApp = steps.optJSONObject("protectapp");
                        if (protectApp != null && protectApp.has(language)) {
                            JSONObject brandSteps = protectApp.optJSONObject(language);
                            if (!TextUtils.isEmpty(brand) && brandSteps.has(brand)) {
                                data = brandSteps.optString(brand);
                            }
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Each non-empty value in the shared permission config wins over the asset value; the
            // config's app name replaces the encoded label unencoded.
            PermissionConfig permissionConfig = PermissionManager.getInstance().permissionStatus;
            if (permissionConfig != null) {
                if (!TextUtils.isEmpty(permissionConfig.appName)) {
                    appLabel = permissionConfig.appName;
                }
                if (!TextUtils.isEmpty(permissionConfig.startColor)) {
                    startColor = permissionConfig.startColor;
                }
                if (!TextUtils.isEmpty(permissionConfig.endColor)) {
                    endColor = permissionConfig.endColor;
                }
                if (!TextUtils.isEmpty(permissionConfig.title)) {
                    title = permissionConfig.title;
                }
                if (!TextUtils.isEmpty(permissionConfig.goset)) {
                    goset = permissionConfig.goset;
                }
                if (!TextUtils.isEmpty(permissionConfig.done)) {
                    done = permissionConfig.done;
                }

            }
            Log.e("Marlow", "app_name:" + appLabel);
            Log.e("Marlow", "start_color:" + startColor);
            Log.e("Marlow", "end_color:" + endColor);
            Log.e("Marlow", "title:" + title);
            Log.e("Marlow", "goset:" + goset);
            Log.e("Marlow", "done:" + done);
            Log.e("Marlow", "data:" + data);
            // JSONObject drops a key whose value is null, so a missing field is left out of the
            // payload rather than sent as null.
            JSONObject jSONObject3 = new JSONObject();
            try {
                jSONObject3.put("title", title);
                jSONObject3.put("goset", goset);
                jSONObject3.put("done", done);
                jSONObject3.put("app_name", appLabel);
                jSONObject3.put("start_color", startColor);
                jSONObject3.put("end_color", endColor);
                jSONObject3.put("data", data);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // The JSON travels inside a single-quoted script string with its double quotes
            // escaped: {"title":"A"} becomes setParams('{\"title\":\"A\"}').
            webView.evaluateJavascript("javascript:setParams('" + jSONObject3.toString().replace("\"", "\\\"") + "')", null);
        }
        // Set again after every load so the page background stays fully transparent.
        this.activity.webView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
