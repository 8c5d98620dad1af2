/*
 * Mail service stand-in: the service that mails the password-reset code can't be had here. This is a
 * small local HTTP server (JDK com.sun.net.httpserver, in memory) that answers the form the e-mail
 * recovery posts (EmailVerifyFragment through EmailRequestTask: "pkg", "version" and "maildata", the
 * CipherUtils text of {"useremail", "lang"}, URL-encoded once more), makes a fresh 6-digit code for
 * the address and "sends" it into an outbox that can be read (getSentMails, getLatestCode). It answers
 * the JSON ConnectionCallback reads: {"code": 0, "msg", "data": the code}, or a non-zero code with a
 * message for a request it can't read. The app reaches it when the setting "email_server_url"
 * (SettingsStore.getPrefs) holds getUrl(); without that setting the request fails.
 */
package mail.server;

import server.LocalHttpServer;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class LocalMailServer extends LocalHttpServer {

    /** One mail sent: the address, the code in it and the language asked for. */
    public static final class SentMail {
        public final String address;
        public final String code;
        public final String lang;

        SentMail(String address, String code, String lang) {
            this.address = address;
            this.code = code;
            this.lang = lang;
        }
    }

    /** The answer's "code" for a request that can't be read. */
    public static final int CODE_BAD_REQUEST = 400;
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final List<SentMail> outbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    /** The URL for the setting "email_server_url" (ends with "/"). */
    public String getUrl() {
        return baseUrl() + "/";
    }

    public synchronized List<SentMail> getSentMails() {
        return new ArrayList<>(outbox);
    }

    /** The code of the latest mail sent to address, or null when none was. */
    public synchronized String getLatestCode(String address) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).address.equals(address)) {
                return outbox.get(i).code;
            }
        }
        return null;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        byte[] body = readBody(exchange);
        try {
            if (!exchange.getRequestMethod().equals("POST")) {
                send(exchange, 200, answer(CODE_BAD_REQUEST, "POST the form", null));
                return;
            }
            Map<String, String> form = parseQuery(new String(body, StandardCharsets.UTF_8));
            String pkg = form.get("pkg");
            String mailData = form.get("maildata");
            String plain = pkg == null || mailData == null ? null
                    : decrypt(pkg, URLDecoder.decode(mailData, StandardCharsets.UTF_8));
            JSONObject request = plain == null ? null : new JSONObject(plain);
            String address = request == null ? "" : request.optString("useremail", "");
            if (address.isEmpty()) {
                send(exchange, 200, answer(CODE_BAD_REQUEST, "maildata missing or unreadable", null));
                return;
            }
            String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
            synchronized (this) {
                outbox.add(new SentMail(address, code, request.optString("lang", "")));
            }
            send(exchange, 200, answer(0, "sent", code));
        } catch (JSONException | IllegalArgumentException e) {
            send(exchange, 200, answer(CODE_BAD_REQUEST, "unreadable request: " + e.getMessage(), null));
        }
    }

    private static JSONObject answer(int code, String msg, String data) {
        try {
            JSONObject json = new JSONObject().put("code", code).put("msg", msg);
            return data == null ? json : json.put("data", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** CipherUtils.decrypt with the key the app derives from its package name; null if unreadable. */
    private static String decrypt(String pkg, String encoded) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(("backup:" + pkg).getBytes(StandardCharsets.UTF_8));
            byte[] data = Base64.getDecoder().decode(encoded);
            if (data.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hash, 0, 16, "AES"),
                    new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
