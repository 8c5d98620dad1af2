/*
 * Builds a GET URL from a base and parameters, sends it over HTTPS and returns the status code and
 * body wrapped in an AdEventListener. buildUrl and encodeParams form the query string. execute
 * opens the connection, applies any entries put into headers beforehand and reads the whole body.
 * It always closes the stream and disconnects, even when a step throws.
 */
package app.net.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * HTTPS GET 请求工具类
 */
public class HttpGetRequest {
    public final String url;
    public final Map<String, String> headers;
    /**
     * Headers start empty, and entries must be added before execute because the map is read only
     * while the connection is set up.
     */
    public final Map<String, String> params;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    public final String buildUrl(String url, Map<String, String> params) throws UnsupportedEncodingException {
        // 构建参数键值对字符串
        StringBuilder paramsBuilder = new StringBuilder();
        for (Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry<String, String> next = iterator.next();
            paramsBuilder.append(encodeParams(next));
            if (iterator.hasNext()) {
                paramsBuilder.append("&");
            }
        }
        String paramsBuilderStr = paramsBuilder.toString();
        // 如果参数为空
        if (paramsBuilderStr.isEmpty()) {
            return url;
        }
        // 如果 URL 包含 ?
        if (url.contains("?")) {
            // URL 末尾包含 &
            if (url.endsWith("&")) {
                url += paramsBuilderStr;
            } else {
                // URL 末尾不以 & 结束
                url += "&" + paramsBuilderStr;
            }
        } else {
            // URL 不包含 ?
            url += "?" + paramsBuilderStr;
        }
        return url;
    }

    private String encodeParams(Map.Entry<String, String> next) throws UnsupportedEncodingException {
        String key = next.getKey();
        String value = next.getValue();
        // 对 value 进行编码，空值写为空串
        value = (value != null) ? URLEncoder.encode(value, "UTF-8") : "";
        return key + "=" + value;
    }

    public AdEventListener execute() throws IOException {
        String response = null;
        int responseCode;
        HttpsURLConnection connection = null;
        InputStream in = null;
        try {
            // 构建请求 URL
            String url = buildUrl(this.url, this.params);
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
            URL requestURL = new URL(url);
            // The cast requires an https URL; an http URL yields a connection that is not an
            // HttpsURLConnection, and the cast throws ClassCastException.
            connection = (HttpsURLConnection) requestURL.openConnection();
            // 设置超时
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            // 设置请求方式
            connection.setRequestMethod("GET");
            // 添加头部
            for (Map.Entry<String, String> next : headers.entrySet()) {
                connection.addRequestProperty(next.getKey(), next.getValue());
            }
            connection.connect();
            responseCode = connection.getResponseCode();
            in = (responseCode >= 400) ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder builder = new StringBuilder();
                for (int length; (length = reader.read(buffer)) != -1; ) {
                    builder.append(buffer, 0, length);
                }
                response = builder.toString();
            }
            return new AdEventListener(responseCode, response);
        } finally {
            if (in != null) {
                in.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
