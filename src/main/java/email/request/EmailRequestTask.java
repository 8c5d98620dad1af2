package email.request;

import android.text.TextUtils;

import com.lorvizo.calculator.email.vm.EmailHttpConnection;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import app.config.SettingsStore;
import app.crash.EmailRunnable;
import app.global.MainApplication;

/**
 * Sends one request of the email screens on the connection's executor: the params are posted as
 * a form to the mail service and the answer goes to the connection's callback on the main thread
 * (EmailRunnable with a success, onResult(false, …) otherwise). The service's address is not in
 * this build: it is read from the "email_server_url" setting, and without one the request fails.
 */
public final class EmailRequestTask implements Runnable {
    /** The request this is; EmailVerifyFragment sends the reset-code mail as 2. */
    public final int kind;
    public final EmailHttpConnection connection;
    public final HashMap<String, String> params;

    public EmailRequestTask(EmailHttpConnection connection, HashMap params, int kind) {
        this.kind = kind;
        this.connection = connection;
        this.params = params;
    }

    @Override
    public void run() {
        String serverUrl = SettingsStore.getPrefs(MainApplication.appContext).getString("email_server_url", "");
        if (TextUtils.isEmpty(serverUrl)) {
            fail("no mail service");
            return;
        }
        HttpURLConnection http = null;
        try {
            http = (HttpURLConnection) new URL(serverUrl).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setConnectTimeout(15000);
            http.setReadTimeout(15000);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = http.getOutputStream();
            connection.writeParams(out, params);
            int status = http.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                fail(String.valueOf(status));
                return;
            }
            InputStream in = http.getInputStream();
            String body = EmailHttpConnection.readStream(in).trim();
            connection.handler.post(new EmailRunnable(connection, body, String.valueOf(kind), 2));
        } catch (Exception e) {
            e.printStackTrace();
            fail(e.getMessage());
        } finally {
            if (http != null) {
                http.disconnect();
            }
        }
    }

    private void fail(final String message) {
        connection.handler.post(new Runnable() {
            @Override
            public void run() {
                EmailHttpConnection.Callback callback = connection.callback;
                if (callback != null) {
                    callback.onResult(false, message, String.valueOf(kind));
                }
            }
        });
    }
}
