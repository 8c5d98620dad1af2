/*
 * Drive server stand-in: Google Drive itself can't be had here. This is a small local HTTP server
 * (JDK com.sun.net.httpserver, in memory) that serves the Drive v3 calls the app's backup code makes
 * through the served client (google-api-services-drive): files.list with a query and paging,
 * files.create (metadata, and resumable media upload in chunks) and about.get storageQuota.
 * Stored file contents count against the quota given to the constructor: an upload that would take
 * the usage past it is refused as Drive refuses it (403, domain "usageLimits", reason
 * "storageQuotaExceeded"), when it starts (its X-Upload-Content-Length) or when its last chunk comes.
 * The app reaches it when the setting "drive_root_url" (CloudDriveManager.KEY_DRIVE_ROOT_URL) holds
 * getRootUrl(); without that setting the client talks to Google's own root URL.
 */
package drive.server;

import server.LocalHttpServer;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Files are kept in memory, in creation order, and handle sorts each request under the object's
 * lock into listing, metadata create, resumable upload start and chunk, or quota. An upload waits
 * in pendingUploads and uploadBodies until its Content-Range total arrives, and only then joins
 * files.
 */
public final class LocalDriveServer extends LocalHttpServer {

    /** One stored file or folder. */
    public static final class StoredFile {
        public final String id;
        public final String name;
        public final String mimeType;
        public final List<String> parents;
        public byte[] content = new byte[0];
        public boolean trashed;

        StoredFile(String id, String name, String mimeType, List<String> parents) {
            this.id = id;
            this.name = name;
            this.mimeType = mimeType;
            this.parents = parents;
        }
    }

    private static final int PAGE_SIZE = 100;
    private static final Pattern CLAUSE = Pattern.compile(
            "\\s*(?:(mimeType|name)\\s*(=|!=)\\s*'((?:[^'\\\\]|\\\\.)*)'"
                    + "|name\\s+contains\\s+'((?:[^'\\\\]|\\\\.)*)'"
                    + "|trashed\\s*=\\s*(true|false)"
                    + "|'((?:[^'\\\\]|\\\\.)*)'\\s+in\\s+parents)\\s*");

    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Map<String, StoredFile> pendingUploads = new HashMap<>();
    private final Map<String, ByteArrayOutputStream> uploadBodies = new HashMap<>();
    private final long quotaLimit;
    private int nextId = 1;

    public LocalDriveServer(long quotaLimit) {
        this.quotaLimit = quotaLimit;
    }

    /** The root URL for Drive.Builder.setRootUrl (ends with "/"). */
    public String getRootUrl() {
        return baseUrl() + "/";
    }

    public synchronized List<StoredFile> getFiles() {
        return new ArrayList<>(files.values());
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        byte[] body = readBody(exchange);
        try {
            synchronized (this) {
                if (path.equals("/drive/v3/files") && method.equals("GET")) {
                    list(exchange, query);
                } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
                    StoredFile file = newFile(new JSONObject(new String(body, StandardCharsets.UTF_8)));
                    files.put(file.id, file);
                    send(exchange, 200, describe(file));
                } else if (path.equals("/upload/drive/v3/files") && query.containsKey("upload_id")) {
                    uploadChunk(exchange, query.get("upload_id"), body);
                } else if (path.equals("/upload/drive/v3/files") && method.equals("POST")) {
                    String length = exchange.getRequestHeaders().getFirst("X-Upload-Content-Length");
                    if (length != null && usage() + Long.parseLong(length) > quotaLimit) {
                        sendQuotaExceeded(exchange);
                        return;
                    }
                    String metadata = new String(body, StandardCharsets.UTF_8);
                    StoredFile file = newFile(metadata.isEmpty() ? new JSONObject() : new JSONObject(metadata));
                    pendingUploads.put(file.id, file);
                    uploadBodies.put(file.id, new ByteArrayOutputStream());
                    exchange.getResponseHeaders().set("Location",
                            getRootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + file.id);
                    send(exchange, 200, new JSONObject());
                } else if (path.equals("/drive/v3/about") && method.equals("GET")) {
                    JSONObject quota = new JSONObject()
                            .put("limit", String.valueOf(quotaLimit))
                            .put("usage", String.valueOf(usage()));
                    send(exchange, 200, new JSONObject().put("storageQuota", quota));
                } else {
                    sendError(exchange, 404, "notFound", method + " " + path);
                }
            }
        } catch (JSONException | IllegalArgumentException e) {
            sendError(exchange, 400, "badRequest", e.getMessage());
        }
    }

    private void list(HttpExchange exchange, Map<String, String> query) throws IOException, JSONException {
        List<StoredFile> matches = new ArrayList<>();
        String q = query.get("q");
        for (StoredFile file : files.values()) {
            if (matches(file, q)) {
                matches.add(file);
            }
        }
        // The page token is the index of the next match as a decimal string, unlike Drive's opaque
        // tokens; for example, 250 matches at size 100 give tokens "100" and "200", then none.
        int start = query.containsKey("pageToken") ? Integer.parseInt(query.get("pageToken")) : 0;
        int size = query.containsKey("pageSize") ? Integer.parseInt(query.get("pageSize")) : PAGE_SIZE;
        int end = Math.min(matches.size(), start + size);
        JSONArray array = new JSONArray();
        for (StoredFile file : matches.subList(Math.min(start, end), end)) {
            array.put(describe(file));
        }
        JSONObject result = new JSONObject().put("files", array);
        if (end < matches.size()) {
            result.put("nextPageToken", String.valueOf(end));
        }
        send(exchange, 200, result);
    }

    /** Evaluates the clauses of a Drive query joined by "and"; an unknown clause is a bad request. */
    private static boolean matches(StoredFile file, String q) {
        if (q == null || q.trim().isEmpty()) {
            return !file.trashed;
        }
        // Only clauses joined by "and", in the four forms CLAUSE knows, are read; Drive's "or",
        // "not" and parentheses give a 400 here.
        for (String clause : q.split("(?i)\\s+and\\s+")) {
            Matcher m = CLAUSE.matcher(clause);
            if (!m.matches()) {
                throw new IllegalArgumentException("Invalid query: " + clause);
            }
            boolean ok;
            if (m.group(1) != null) {
                String actual = m.group(1).equals("name") ? file.name : file.mimeType;
                boolean equal = unescape(m.group(3)).equals(actual);
                ok = m.group(2).equals("=") == equal;
            } else if (m.group(4) != null) {
                ok = file.name != null && file.name.contains(unescape(m.group(4)));
            } else if (m.group(5) != null) {
                ok = file.trashed == Boolean.parseBoolean(m.group(5));
            } else {
                ok = file.parents.contains(unescape(m.group(6)));
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private void uploadChunk(HttpExchange exchange, String uploadId, byte[] body) throws IOException, JSONException {
        StoredFile file = pendingUploads.get(uploadId);
        if (file == null) {
            sendError(exchange, 404, "notFound", "upload " + uploadId);
            return;
        }
        ByteArrayOutputStream received = uploadBodies.get(uploadId);
        received.write(body);
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        long total = -1;
        // The byte offsets in Content-Range are not checked, unlike Drive: each body is appended
        // as it comes, and only the total after the slash ends the upload.
        if (range != null && !range.endsWith("/*")) {
            total = Long.parseLong(range.substring(range.lastIndexOf('/') + 1));
        }
        if (total >= 0 && received.size() >= total) {
            pendingUploads.remove(uploadId);
            uploadBodies.remove(uploadId);
            if (usage() + received.size() > quotaLimit) {
                sendQuotaExceeded(exchange);
                return;
            }
            file.content = received.toByteArray();
            files.put(file.id, file);
            send(exchange, 200, describe(file));
        } else {
            exchange.getResponseHeaders().set("Range", "bytes=0-" + (received.size() - 1));
            send(exchange, 308, null);
        }
    }

    /** The bytes the stored files take. */
    private long usage() {
        long usage = 0;
        for (StoredFile file : files.values()) {
            usage += file.content.length;
        }
        return usage;
    }

    private static void sendQuotaExceeded(HttpExchange exchange) throws IOException {
        sendError(exchange, 403, "usageLimits", "storageQuotaExceeded", "The user's Drive storage quota has been exceeded.");
    }

    private StoredFile newFile(JSONObject metadata) throws JSONException {
        List<String> parents = new ArrayList<>();
        JSONArray array = metadata.optJSONArray("parents");
        for (int i = 0; array != null && i < array.length(); i++) {
            parents.add(array.getString(i));
        }
        String id = String.format(Locale.US, "local%06d", nextId++);
        return new StoredFile(id, metadata.optString("name", "Untitled"),
                metadata.optString("mimeType", "application/octet-stream"), parents);
    }

    /**
     * The same five fields come back whatever the request's fields parameter asks for, where Drive
     * would return only the fields asked for.
     */
    private static JSONObject describe(StoredFile file) throws JSONException {
        JSONObject json = new JSONObject()
                .put("kind", "drive#file")
                .put("id", file.id)
                .put("name", file.name)
                .put("mimeType", file.mimeType);
        JSONArray parents = new JSONArray();
        for (String parent : file.parents) {
            parents.put(parent);
        }
        return json.put("parents", parents);
    }

    private static void sendError(HttpExchange exchange, int code, String reason, String message) throws IOException {
        sendError(exchange, code, "global", reason, message);
    }

    private static void sendError(HttpExchange exchange, int code, String domain, String reason, String message) throws IOException {
        try {
            JSONObject error = new JSONObject().put("code", code).put("message", message)
                    .put("errors", new JSONArray().put(new JSONObject().put("domain", domain).put("reason", reason)
                            .put("message", message)));
            send(exchange, code, new JSONObject().put("error", error));
        } catch (JSONException e) {
            send(exchange, code, null);
        }
    }

    private static String unescape(String value) {
        return value.replaceAll("\\\\(.)", "$1");
    }
}
