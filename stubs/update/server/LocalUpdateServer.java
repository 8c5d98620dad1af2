/*
 * Update server stand-in: the app's update servers can't be had here. This is a small local HTTP
 * server (JDK com.sun.net.httpserver, in memory) for both of them:
 * - the update-info server of UpdateChecker and DownloadService (the splash names
 *   https://config.appvendor.example/hider): it answers the query DownloadService sends
 *   ("package", "version", "request_version" 2) from the release it was given, in the JSON form
 *   UpdateChecker reads ("package", "type" 1 with "update_ver", "title", "info", "url_market" when
 *   the release is newer than the asked version, "type" 0 otherwise);
 * - the host of the upgrade plan files (UpgradeCheckCoroutine through
 *   AppHelper.downloadUpdatePackage: base URL + file name, the name being the offered version
 *   code): it serves the plan file of the given release by its name, in the form
 *   AppHelper.parsePlanConfig reads ("name", "plan", "planA" title and list, "planB" lines per
 *   language), and answers 404 for any other name.
 * The app reaches it when the setting "update_server_url" (SettingsStore.getPrefs) holds getUrl()
 * and "upgrade_plan_url" holds getPlanUrl(); without them the check asks the URL the splash gives
 * and no plan file can be fetched.
 */
package update.server;

import server.LocalHttpServer;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LocalUpdateServer extends LocalHttpServer {

    /** A release of an app: what the update answer and the plan file are made from. */
    public static final class Release {
        public final String packageName;
        public final int versionCode;
        public final String versionName;
        /** The plan file's guide line over the notes. */
        public final String headline;
        public final List<String> notes;
        /** "A": a general (flexible) update, "B": a major (immediate) one. */
        public final String plan;
        public final String marketUrl;

        public Release(String packageName, int versionCode, String versionName, String headline,
                       List<String> notes, String plan, String marketUrl) {
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.headline = headline;
            this.notes = new ArrayList<>(notes);
            this.plan = plan;
            this.marketUrl = marketUrl;
        }
    }

    private static final String QUERY_PATH = "/hider";
    private static final String PLAN_PATH = "/plans/";

    private final List<Map<String, String>> queries = new ArrayList<>();
    private Release release;

    /** The URL for the setting "update_server_url". */
    public String getUrl() {
        return baseUrl() + QUERY_PATH;
    }

    /** The URL for the setting "upgrade_plan_url" (ends with "/"; the file name follows). */
    public String getPlanUrl() {
        return baseUrl() + PLAN_PATH;
    }

    /** Makes the release the one offered; null offers none. */
    public synchronized void publish(Release release) {
        this.release = release;
    }

    /** The update queries answered so far, their parameters by name. */
    public synchronized List<Map<String, String>> getQueries() {
        return new ArrayList<>(queries);
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            synchronized (this) {
                if (!exchange.getRequestMethod().equals("GET")) {
                    send(exchange, 405, new JSONObject().put("error", "GET only"));
                } else if (path.equals(QUERY_PATH)) {
                    Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                    queries.add(query);
                    answerQuery(exchange, query);
                } else if (path.startsWith(PLAN_PATH) && release != null
                        && path.substring(PLAN_PATH.length()).equals(String.valueOf(release.versionCode))) {
                    send(exchange, 200, planFile(release));
                } else {
                    send(exchange, 404, new JSONObject().put("error", "not found: " + path));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void answerQuery(HttpExchange exchange, Map<String, String> query) throws IOException, JSONException {
        String packageName = query.get("package");
        int version;
        try {
            version = Integer.parseInt(query.get("version"));
        } catch (NumberFormatException e) {
            send(exchange, 400, new JSONObject().put("error", "version is not a number"));
            return;
        }
        if (packageName == null || !"2".equals(query.get("request_version"))) {
            send(exchange, 400, new JSONObject().put("error", "package and request_version 2 are needed"));
            return;
        }
        JSONObject answer = new JSONObject().put("package", packageName);
        if (release != null && release.packageName.equals(packageName) && release.versionCode > version) {
            answer.put("type", 1)
                    .put("update_ver", release.versionCode)
                    .put("title", release.versionName)
                    .put("info", String.join("\n", release.notes))
                    .put("url_market", release.marketUrl);
        } else {
            answer.put("type", 0);
        }
        send(exchange, 200, answer);
    }

    private static JSONObject planFile(Release release) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; i < release.notes.size(); i++) {
            list.put(new JSONObject().put("id", i + 1).put("content", release.notes.get(i)));
        }
        JSONArray lines = new JSONArray().put(release.headline);
        for (String note : release.notes) {
            lines.put(note);
        }
        return new JSONObject()
                .put("name", release.versionName)
                .put("plan", release.plan)
                .put("planA", new JSONObject().put("title", release.headline).put("list", list))
                .put("planB", new JSONObject().put("lan", new JSONObject().put("en", lines)));
    }
}
