/*
 * Each start request runs on a new thread so the network call stays off the main thread. When that
 * thread ends, it calls stopSelf with its start id, whether the fetch worked or threw. A stopSelf
 * call with that id stops the service only if no later start has come in. An answer is stored only
 * if it comes back as HTTP 200 and parses as JSON. Any other outcome leaves the stored answer as
 * it was.
 */
package com.dordanix.core.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.config.SettingsStore;
import appconfig.AppConfig;
import appconfig.UpdateInfo;

/**
 * Fetches the update info for UpdateChecker: asks the stored "server_url" about this package and
 * version, and keeps a JSON answer as "updateinfoCode" with the time in "last_post_time" (and a
 * new "update_interval", in days, when the answer has one). Stops itself when done.
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetchUpdateInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stopSelf(startId);
            }
        }).start();
        // If the process is killed, the system does not restart the service for this request.
        return START_NOT_STICKY;
    }

    private void fetchUpdateInfo() throws Exception {
        SharedPreferences prefs = SettingsStore.getPrefs(this);
        String serverUrl = prefs.getString("server_url", "");
        // With an empty or missing server_url, no request is made.
        if (TextUtils.isEmpty(serverUrl)) {
            return;
        }
        // Unset values default to version 0 and request_version 2.
        Uri.Builder uri = Uri.parse(serverUrl).buildUpon()
                .appendQueryParameter("package", getPackageName())
                .appendQueryParameter("version", String.valueOf(prefs.getInt("app_version_code", 0)))
                .appendQueryParameter("request_version", String.valueOf(prefs.getInt("request_version", 2)));
        String extra = prefs.getString("extends_request_data", null);
        if (!TextUtils.isEmpty(extra)) {
            uri.appendQueryParameter("extends", extra);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
        // Connecting and reading get 15 s each; a timeout throws, and the thread in onStartCommand
        // logs it.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            String body = readAll(connection.getInputStream());
            // A body that is not JSON throws here, before anything is saved.
            JSONObject answer = new JSONObject(body);
            SharedPreferences.Editor editor = prefs.edit()
                    .putString("updateinfoCode", body)
                    .putLong("last_post_time", System.currentTimeMillis());
            if (answer.has("update_interval")) {
                // getInt throws if update_interval is present but not a number, and then nothing
                // is saved at all.
                editor.putInt("update_interval", answer.getInt("update_interval"));
            }
            editor.apply();
            // the config read at first use sees the new answer too
            AppConfig.current.updateInfo = UpdateInfo.parse(body);
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream input) throws Exception {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = input) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8, whatever charset the response declares.
            return out.toString("UTF-8");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
