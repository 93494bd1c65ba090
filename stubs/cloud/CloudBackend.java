/*
 * Stand-in for the app's cloud backend (the REST API of backgroundSync/ApiManager and ApiConfig),
 * which cannot be had here: a small HTTP server on a free localhost port that keeps what it is sent
 * and answers from it. Tokens: it redeems the refresh tokens it issued (the users of
 * stubs/cloud-backend.json start with one) and accepts the access tokens it issued, until they
 * expire. Sites are kept and returned; blob records with their custom attributes are created,
 * listed and updated; SAS URLs are signed for Azurite's development account with
 * azure-storage-android's own API, and /blobs/SITE/latest redirects to a site's latest backup;
 * /firmware/NAME.zip is the folder stubs/firmware/NAME zipped, as firmware images are served.
 */
package cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.microsoft.azure.storage.blob.SharedAccessBlobPermissions;
import com.microsoft.azure.storage.blob.SharedAccessBlobPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Every request to the server goes through handle. Token redemption, firmware zips and
 * /blobs/SITE/latest are answered without checking the Authorization header. Any other path needs
 * a Bearer access token whose expiry is still in the future, and is then routed by path prefix
 * while holding the instance's lock, the same lock that site, blobCount, uploadedBlobNames and
 * latestBlob take. Redeeming a refresh token removes it and issues a new access and refresh pair,
 * so each refresh token works only once. A RuntimeException during handling becomes a 500 response
 * carrying the exception's text.
 */
public final class CloudBackend {

    /** Azurite's development account (its documented, public key). */
    private static final String AZURITE_ACCOUNT = "DefaultEndpointsProtocol=http;AccountName=devstoreaccount1;"
            + "AccountKey=Eby8vdM02xNOcqFlqUwJPLlmEtlCDXJ1OUzFT50uSRZ6IFsuFq2UVErCz4I6tq/K1SZFPTOtr/KBHBeksoGMGw==;"
            + "BlobEndpoint=%s;";
    private static final String CONTAINER = "site-backups";
    private static final long TOKEN_LIFETIME_MS = 60 * 60 * 1000;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final String azuriteBlobEndpoint;
    private final File firmwareFolder;
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> sites = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> blobs = new LinkedHashMap<>();
    private int lastBlobNumber;

    private CloudBackend(JsonObject config, String azuriteBlobEndpoint, File firmwareFolder) throws IOException {
        this.azuriteBlobEndpoint = azuriteBlobEndpoint;
        this.firmwareFolder = firmwareFolder;
        for (JsonElement u : config.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            refreshTokens.put(user.get("refresh_token").getAsString(), user.get("userId").getAsString());
            if (user.has("access_token")) {
                accessTokens.put(user.get("access_token").getAsString(), System.currentTimeMillis()
                        + (user.has("expired") && user.get("expired").getAsBoolean() ? -1 : TOKEN_LIFETIME_MS));
            }
        }
        for (JsonElement s : config.getAsJsonArray("sites")) {
            sites.put(s.getAsJsonObject().get("id").getAsString(), s.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the backend from a configuration file; blobs go to the Azurite blob endpoint given
     * (for example http://127.0.0.1:10000/devstoreaccount1).
     */
    public static CloudBackend start(String configFile, String azuriteBlobEndpoint, String firmwareFolder) throws IOException {
        JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(configFile)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        return new CloudBackend(config, azuriteBlobEndpoint, new File(firmwareFolder));
    }

    /** The base URL to give wlx_environmentType. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized JsonObject site(String id) {
        return sites.get(id);
    }

    public synchronized int blobCount() {
        return blobs.size();
    }

    /** Where in Azurite each generic upload is kept. */
    public synchronized List<String> uploadedBlobNames() {
        return blobs.values().stream().filter(blob -> blob.has("blobName"))
                .map(blob -> blob.get("blobName").getAsString()).collect(Collectors.toList());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.equals("/api/v2/accesscontrol/auth/redeem/token")) {
                redeem(exchange, body);
                return;
            }
            if (path.startsWith("/firmware/")) {
                File folder = new File(firmwareFolder, path.substring("/firmware/".length()).replaceFirst("\\.zip$", ""));
                if (path.endsWith(".zip") && folder.isDirectory()) {
                    send(exchange, 200, "application/zip", zip(folder));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
                return;
            }
            if (path.startsWith("/blobs/") && path.endsWith("/latest")) {
                latestBlob(exchange, path.split("/")[2]);
                return;
            }
            if (!authorized(exchange)) {
                send(exchange, 401, "text/plain", new byte[0]);
                return;
            }
            String[] parts = path.split("/");
            synchronized (this) {
                if (path.startsWith("/api/v1/sites/")) {
                    sites(exchange, method, parts[4], body);
                } else if (path.startsWith("/api/v2/blob/meta/")) {
                    JsonObject blob = blobs.get(parts[5]);
                    sendJson(exchange, blob == null ? 404 : 200, blob);
                } else if (path.endsWith("/attributes")) {
                    JsonObject blob = blobs.get(parts[4]);
                    if (blob != null) {
                        blob.add("customAttributes", JsonParser.parseString(new String(body, StandardCharsets.UTF_8)));
                    }
                    sendJson(exchange, blob == null ? 404 : 200, new JsonObject());
                } else if (path.endsWith("/token")) {
                    sasUrl(exchange, parts[4], query);
                } else if (path.equals("/api/v2/blob")) {
                    JsonObject blob = newBlob(null, query);
                    byte[] file = uploadedFile(exchange.getRequestHeaders().getFirst("Content-Type"), body);
                    blob.addProperty("contentLength", file.length);
                    String name = query.getOrDefault("storageFolder", "") + "/" + blob.get("id").getAsString() + "/" + query.getOrDefault("imageName", "image");
                    try {
                        container().getBlockBlobReference(name).uploadFromByteArray(file, 0, file.length);
                        blob.addProperty("blobName", name);
                        sendJson(exchange, 201, blob);
                    } catch (Exception e) {
                        send(exchange, 502, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                    }
                } else if (path.startsWith("/api/v2/blob/")) {
                    blobsOfSite(exchange, method, parts[4], query);
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void redeem(HttpExchange exchange, byte[] body) throws IOException {
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        String user = request.has("token") ? refreshTokens.remove(request.get("token").getAsString()) : null;
        if (user == null) {
            send(exchange, 401, "text/plain", new byte[0]);
            return;
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, System.currentTimeMillis() + TOKEN_LIFETIME_MS);
        refreshTokens.put(refresh, user);
        JsonObject pair = new JsonObject();
        pair.addProperty("access_token", access);
        pair.addProperty("refresh_token", refresh);
        sendJson(exchange, 200, pair);
    }

    private boolean authorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return false;
        }
        Long expiry = accessTokens.get(header.substring("Bearer ".length()));
        return expiry != null && expiry > System.currentTimeMillis();
    }

    private void sites(HttpExchange exchange, String method, String id, byte[] body) throws IOException {
        JsonObject site = sites.get(id);
        if (site == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else if (method.equals("PUT")) {
            JsonObject update = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : update.entrySet()) {
                site.add(e.getKey(), e.getValue());
            }
            send(exchange, 204, "text/plain", new byte[0]);
        } else {
            sendJson(exchange, 200, site);
        }
    }

    private void blobsOfSite(HttpExchange exchange, String method, String siteId, Map<String, String> query) throws IOException {
        if (method.equals("POST") || (method.equals("PUT") && query.containsKey("id"))) {
            JsonObject blob = query.containsKey("id") && blobs.containsKey(query.get("id"))
                    ? blobs.get(query.get("id")) : newBlob(siteId, query);
            sendJson(exchange, method.equals("POST") ? 201 : 200, blob);
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonObject blob : blobs.values()) {
            if (siteId.equals(blob.get("siteId").getAsString())) {
                list.add(blob);
            }
        }
        sendJson(exchange, 200, list);
    }

    private JsonObject newBlob(String siteId, Map<String, String> query) {
        JsonObject blob = new JsonObject();
        String id = "blob-" + (++lastBlobNumber);
        blob.addProperty("id", id);
        blob.addProperty("siteId", siteId == null ? "" : siteId);
        blob.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        blob.add("properties", gson.toJsonTree(query));
        blob.add("customAttributes", new JsonObject());
        blobs.put(id, blob);
        return blob;
    }

    private void sasUrl(HttpExchange exchange, String blobId, Map<String, String> query) throws IOException {
        if (!blobs.containsKey(blobId)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        try {
            CloudBlockBlob blob = container().getBlockBlobReference(blobId);
            SharedAccessBlobPolicy policy = new SharedAccessBlobPolicy();
            policy.setPermissions(query.getOrDefault("permission", "r").contains("w")
                    ? EnumSet.of(SharedAccessBlobPermissions.READ, SharedAccessBlobPermissions.WRITE, SharedAccessBlobPermissions.CREATE)
                    : EnumSet.of(SharedAccessBlobPermissions.READ));
            policy.setSharedAccessExpiryTime(new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000L));
            String url = blob.getUri() + "?" + blob.generateSharedAccessSignature(policy, null);
            blobs.get(blobId).addProperty("url", url);
            send(exchange, 200, "text/plain", url.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 502, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The blob container in Azurite that keeps what the app uploads. */
    private CloudBlobContainer container() throws Exception {
        CloudStorageAccount account = CloudStorageAccount.parse(String.format(AZURITE_ACCOUNT, azuriteBlobEndpoint));
        CloudBlobContainer container = account.createCloudBlobClient().getContainerReference(CONTAINER);
        container.createIfNotExists();
        return container;
    }

    /** The content of the file part of a multipart/form-data body (the whole body when not multipart). */
    private static byte[] uploadedFile(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return body;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "");
        for (String part : text.split(boundary)) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0 && part.substring(0, headersEnd).contains("filename=")) {
                String content = part.substring(headersEnd + 4);
                return content.substring(0, Math.max(0, content.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return new byte[0];
    }

    /** A stable download address for a site's latest backup: redirects to its blob's SAS URL. */
    private synchronized void latestBlob(HttpExchange exchange, String siteId) throws IOException {
        String url = null;
        for (JsonObject blob : blobs.values()) {
            if (siteId.equals(blob.get("siteId").getAsString()) && blob.has("url")) {
                url = blob.get("url").getAsString();
            }
        }
        if (url == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Location", url);
        send(exchange, 302, "text/plain", new byte[0]);
    }

    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : folder.listFiles()) {
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private void sendJson(HttpExchange exchange, int code, JsonElement body) throws IOException {
        send(exchange, code, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, code == 204 ? -1 : body.length);
        if (code != 204) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
