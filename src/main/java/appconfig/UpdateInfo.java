package appconfig;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The update the update server last offered (its answer, which DownloadService keeps under
 * "updateinfoCode"): the offered version code and the market link. Either is null when the answer
 * lacks it.
 */
public class UpdateInfo {
    public final String version;
    public final String url;

    public UpdateInfo(String version, String url) {
        this.version = version;
        this.url = url;
    }

    /**
     * Reads "update_ver" and "url_market" from the server's answer; null for an empty or
     * malformed answer.
     */
    public static UpdateInfo parse(String answer) {
        if (TextUtils.isEmpty(answer)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(answer);
            String version = object.optString("update_ver", null);
            String url = object.optString("url_market", null);
            return new UpdateInfo(TextUtils.isEmpty(version) ? null : version, TextUtils.isEmpty(url) ? null : url);
        } catch (JSONException e) {
            return null;
        }
    }
}
