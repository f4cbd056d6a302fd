// Stand-in for the app's server (the "Api" and "Core" services at ApiConfig.serverUrl) and for
// Google's geocode, places and static-map web services (at ApiConfig.googleApiUrl). It is not the
// real backend: it serves small seed data from stubs/backend/seed and keeps its state in memory.
package com.norrolor.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Small HTTP server answering every call the app makes. Start it with {@link #start(int)}; it
 * listens on the loopback address only.
 */
public final class BackendServer {
    public static final String APP_ID = "5d1f0c2e-7a4b-4c39-9e61-2b8d3f4a6c70";
    public static final String APP_KEY = "a789c6588ecd71f5";
    public static final int DEFAULT_PORT = 8086;

    /** A post or photo album, in the app's model shape. Seed LikesCount = likes by other users. */
    public static final class Post {
        public String PostId;
        public int Type;
        public String Title;
        public String Description;
        public String CreateDate;
        public String LastUpdateDate;
        public Coordinate Coordinate;
        public boolean IsPublished = true;
        public int LikesCount;
        public List<Photo> PhotoList = new ArrayList<>();
        public List<Video> VideoList = new ArrayList<>();
        transient Set<String> likers = new HashSet<>();
    }

    public static final class Coordinate {
        public double Latitude;
        public double Longitude;
    }

    public static final class Photo {
        public String PhotoId;
        public String Title;
        public String Url;
        public String ThumbnailUrl;
    }

    public static final class Video {
        public String VideoId;
        public String Title;
        public int Type;
        public String Url;
        public String ThumbnailUrl;
        public String CreateDate;
    }

    static final class Place {
        String Name;
        String Address;
        String City;
        String Country;
        double Lat;
        double Lng;
        List<String> Types = new ArrayList<>();
    }

    /** An answer that is not a success; carries the HTTP status. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    record Reply(int status, String contentType, byte[] body) {
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Comparator<Post> POST_NEWEST_FIRST =
            Comparator.comparing((Post p) -> Instant.parse(p.CreateDate)).reversed();

    private final Path seedDir;
    private HttpServer http;
    private ExecutorService executor;

    // Seed-derived data
    private List<Post> posts;
    private List<Post> albums;
    private List<Video> videos;
    private JsonArray puzzles;
    private JsonObject user;
    private Map<String, String> logins;
    private List<Place> places;
    // State built by calls
    private final Map<String, String> deviceTokens = new HashMap<>();
    private final Set<String> userTokens = new HashSet<>();
    private final Set<String> appTokens = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<JsonObject> subscriptions = new ArrayList<>();
    private final Map<String, byte[]> placeholders = new HashMap<>();
    private int uploadCounter;
    private Instant lastStamp = Instant.EPOCH;

    public BackendServer(Path seedDir) throws IOException {
        this.seedDir = seedDir;
        reset();
    }

    public static Path defaultSeedDir() {
        return Paths.get(System.getProperty("stub.backend.seed", "stubs/backend/seed"));
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, defaultSeedDir());
    }

    public static BackendServer start(int port, Path seedDir) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BackendServer server = new BackendServer(seedDir);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer server = start(port);
        System.out.println("Stand-in backend on http://localhost:" + server.port() + "/ (seed " + server.seedDir.toAbsolutePath() + ")");
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Reloads the seed data and forgets tokens, likes, uploads, new posts and subscriptions. */
    public synchronized void reset() throws IOException {
        posts = GSON.fromJson(readSeed("posts.json"), new TypeToken<List<Post>>() { }.getType());
        albums = GSON.fromJson(readSeed("albums.json"), new TypeToken<List<Post>>() { }.getType());
        videos = GSON.fromJson(readSeed("videos.json"), new TypeToken<List<Video>>() { }.getType());
        places = GSON.fromJson(readSeed("places.json"), new TypeToken<List<Place>>() { }.getType());
        puzzles = readSeed("puzzles.json").getAsJsonArray();
        JsonObject userSeed = readSeed("user.json").getAsJsonObject();
        user = userSeed.getAsJsonObject("User");
        logins = new HashMap<>();
        for (JsonElement login : userSeed.getAsJsonArray("Logins")) {
            JsonObject l = login.getAsJsonObject();
            logins.put(l.get("Email").getAsString().toLowerCase(Locale.ROOT), l.get("Password").getAsString());
        }
        for (Post p : posts) {
            for (int i = 0; i < p.LikesCount; i++) p.likers.add("seed-liker-" + i);
        }
        deviceTokens.clear();
        userTokens.clear();
        appTokens.clear();
        uploads.clear();
        subscriptions.clear();
        uploadCounter = 0;
    }

    // ---- state for tests ----

    /** Serves an empty puzzle list until the next reset. */
    public synchronized void clearPuzzles() {
        puzzles = new JsonArray();
    }

    /** Serves every puzzle with the first one's image until the next reset. */
    public synchronized void samePuzzleImage() {
        for (JsonElement puzzle : puzzles) puzzle.getAsJsonObject().add("ImageUrl", puzzles.get(0).getAsJsonObject().get("ImageUrl"));
    }

    /** Likes the post has now (seed likes plus likes by user tokens), or -1 if there is no such post. */
    public synchronized int likeCount(String postId) {
        Post p = find(posts, postId);
        return p == null ? -1 : p.likers.size();
    }

    /** The posts the server holds now, newest first (including unpublished ones). */
    public synchronized List<Post> posts() {
        List<Post> copy = new ArrayList<>(posts);
        copy.sort(POST_NEWEST_FIRST);
        return copy;
    }

    /** E-mail addresses subscribed to the mailing list since the last reset. */
    public synchronized List<String> mailingList() {
        return subscriptions.stream().map(s -> s.get("Email").getAsString()).collect(Collectors.toList());
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = route(ex);
            }
        } catch (Fail f) {
            reply = error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, "Internal server error: " + e);
        }
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", reply.contentType());
            ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body());
            }
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "localhost:" + port()) + "/";

        if (path.startsWith("images/")) {
            need(method, "GET");
            return image(URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8));
        }
        if (path.startsWith("maps/api/")) {
            need(method, "GET");
            return google(path.substring(9), q);
        }
        String[] seg = path.split("/");
        if (seg.length < 3 || !(seg[0].equalsIgnoreCase("Api") || seg[0].equalsIgnoreCase("Core"))) {
            throw new Fail(404, "No such resource: /" + path);
        }
        if (!APP_ID.equalsIgnoreCase(seg[1])) throw new Fail(404, "Unknown application: " + seg[1]);
        if (!APP_KEY.equals(q.get("appKey"))) throw new Fail(401, "Invalid or missing appKey");
        String call = (seg[0] + "/" + String.join("/", Arrays.copyOfRange(seg, 2, seg.length))).toLowerCase(Locale.ROOT);
        String wanted = switch (call) {
            case "api/about/me", "api/post/list", "api/photo/albums", "api/video/list", "api/puzzle" -> "GET";
            case "api/post" -> method.equals("DELETE") ? "DELETE" : "POST";
            case "core/device", "core/app/login", "core/app/logout", "api/post/like", "api/post/unlike",
                    "api/post/photo", "api/mailinglist" -> "POST";
            default -> throw new Fail(404, "No such resource: /" + path);
        };
        need(method, wanted);
        JsonElement answer = switch (call) {
            case "core/device" -> registerDevice(ex);
            case "core/app/login" -> login(ex);
            case "core/app/logout" -> logout(q);
            case "api/about/me" -> user;
            case "api/post/list" -> page(published(), q, 15, q.get("accessToken"));
            case "api/post/like", "api/post/unlike" -> like(q, call.endsWith("/like"));
            case "api/post" -> method.equals("DELETE") ? deletePost(q) : createPost(q, ex);
            case "api/post/photo" -> uploadPhoto(q, ex);
            case "api/photo/albums" -> page(sorted(albums), q, 20, null);
            case "api/video/list" -> videoList(q);
            case "api/puzzle" -> puzzles;
            case "api/mailinglist" -> subscribe(ex);
            default -> throw new Fail(404, "No such resource: /" + path);
        };
        return json(200, absolute(answer.deepCopy(), base));
    }

    private static void need(String method, String wanted) {
        if (!method.equals(wanted)) throw new Fail(405, "Method " + method + " is not allowed here");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject bodyObject(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement e = JsonParser.parseString(body.isBlank() ? "{}" : body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw new Fail(400, "The request body must be a JSON object");
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The AgmoError shape the app's ErrorHandler parses. */
    private static Reply error(int status, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("ErrorCode", status);
        e.addProperty("ErrorCodeDescription", switch (status) {
            case 400 -> "BadRequest";
            case 401 -> "Unauthorized";
            case 404 -> "NotFound";
            case 405 -> "MethodNotAllowed";
            default -> "InternalServerError";
        });
        e.addProperty("ErrorMessage", message);
        return json(status, e);
    }

    /** Turns the seed's relative image addresses ("images/...") into addresses on this server. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolute(m.getValue(), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("images/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private JsonElement readSeed(String name) throws IOException {
        try (Reader r = Files.newBufferedReader(seedDir.resolve(name), StandardCharsets.UTF_8)) {
            JsonReader reader = new JsonReader(r);
            reader.setLenient(true); // the seed files start with a // comment
            return JsonParser.parseReader(reader);
        }
    }

    private static Post find(List<Post> list, String id) {
        return id == null ? null : list.stream().filter(p -> id.equals(p.PostId)).findFirst().orElse(null);
    }

    /** A time stamp later than any handed out before, in the ISO form the app parses. */
    private String stamp() {
        Instant now = Instant.now().truncatedTo(ChronoUnit.MILLIS);
        lastStamp = now.isAfter(lastStamp) ? now : lastStamp.plusMillis(1);
        return lastStamp.toString();
    }

    private void requireAppToken(Map<String, String> q) {
        if (!appTokens.contains(q.get("appAccessToken"))) throw new Fail(401, "Please log in: invalid or missing appAccessToken");
    }

    // ---- device and login ----

    private JsonElement registerDevice(HttpExchange ex) throws IOException {
        JsonObject device = bodyObject(ex);
        String deviceId = str(device, "DeviceId");
        if (deviceId == null || deviceId.isBlank()) throw new Fail(400, "DeviceId is required");
        String token = deviceTokens.computeIfAbsent(deviceId, k -> "user-" + UUID.randomUUID());
        userTokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("AccessToken", token);
        return answer;
    }

    private JsonElement login(HttpExchange ex) throws IOException {
        JsonObject body = bodyObject(ex);
        String email = str(body, "Email");
        String password = str(body, "Password");
        if (email == null || email.isBlank() || password == null || password.isEmpty()) {
            throw new Fail(400, "Email and password are required");
        }
        if (!password.equals(logins.get(email.trim().toLowerCase(Locale.ROOT)))) {
            // A refused login answers an empty Result, which the app shows as its failure toast.
            return result("");
        }
        String token = "app-" + UUID.randomUUID();
        appTokens.add(token);
        return result(token);
    }

    private JsonElement logout(Map<String, String> q) {
        if (!appTokens.remove(q.get("accessToken"))) throw new Fail(401, "Invalid or missing accessToken");
        return result(true);
    }

    private static JsonObject result(Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Boolean b) o.addProperty("Result", b);
        else o.addProperty("Result", String.valueOf(value));
        return o;
    }

    // ---- posts, albums, videos ----

    private List<Post> published() {
        return sorted(posts.stream().filter(p -> p.IsPublished).collect(Collectors.toList()));
    }

    private static List<Post> sorted(List<Post> list) {
        List<Post> copy = new ArrayList<>(list);
        copy.sort(POST_NEWEST_FIRST);
        return copy;
    }

    private static <T> List<T> slice(List<T> list, Map<String, String> q, int defaultTake) {
        int take = number(q, "take", defaultTake);
        int skip = number(q, "skip", 0);
        if (take > 100) throw new Fail(400, "take must not be over 100");
        return list.subList(Math.min(skip, list.size()), Math.min(skip + take, list.size()));
    }

    private static int number(Map<String, String> q, String name, int fallback) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) return fallback;
        try {
            int n = Integer.parseInt(v);
            if (n >= 0) return n;
        } catch (NumberFormatException ignored) {
            // falls through to the error below
        }
        throw new Fail(400, name + " must be a number of 0 or more");
    }

    private JsonArray page(List<Post> list, Map<String, String> q, int defaultTake, String userToken) {
        JsonArray out = new JsonArray();
        for (Post p : slice(list, q, defaultTake)) out.add(postJson(p, userToken));
        return out;
    }

    private static JsonObject postJson(Post p, String userToken) {
        JsonObject o = GSON.toJsonTree(p).getAsJsonObject();
        o.addProperty("LikesCount", p.likers.size());
        o.addProperty("IsLiked", userToken != null && p.likers.contains(userToken));
        return o;
    }

    private JsonElement like(Map<String, String> q, boolean like) {
        String token = q.get("accessToken");
        if (!userTokens.contains(token)) throw new Fail(401, "Invalid or missing accessToken");
        Post p = find(posts, q.get("postId"));
        if (p == null) throw new Fail(404, "No post with id " + q.get("postId"));
        if (like) p.likers.add(token);
        else p.likers.remove(token);
        return result(true);
    }

    private JsonElement createPost(Map<String, String> q, HttpExchange ex) throws IOException {
        requireAppToken(q);
        JsonObject body = bodyObject(ex);
        Post p = new Post();
        try {
            p.Type = body.has("Type") ? body.get("Type").getAsInt() : 0;
            p.Title = str(body, "Title");
            p.Description = str(body, "Description");
            p.IsPublished = !body.has("IsPublished") || body.get("IsPublished").getAsBoolean();
            if (body.has("Coordinate") && !body.get("Coordinate").isJsonNull()) {
                JsonObject c = body.getAsJsonObject("Coordinate");
                p.Coordinate = new Coordinate();
                p.Coordinate.Latitude = c.get("Latitude").getAsDouble();
                p.Coordinate.Longitude = c.get("Longitude").getAsDouble();
            }
        } catch (RuntimeException e) {
            throw new Fail(400, "Malformed post: " + e.getMessage());
        }
        p.PostId = UUID.randomUUID().toString();
        p.CreateDate = stamp();
        p.LastUpdateDate = p.CreateDate;
        posts.add(p);
        return postJson(p, null);
    }

    private JsonElement deletePost(Map<String, String> q) {
        requireAppToken(q);
        Post p = find(posts, q.get("postId"));
        if (p == null) throw new Fail(404, "No post with id " + q.get("postId"));
        posts.remove(p);
        return result(true);
    }

    private JsonElement uploadPhoto(Map<String, String> q, HttpExchange ex) throws IOException {
        requireAppToken(q);
        Post p = find(posts, q.get("postId"));
        if (p == null) throw new Fail(404, "No post with id " + q.get("postId"));
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String[] file = type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/") ? filePart(type, bytes) : null;
        if (file == null) throw new Fail(400, "Expected a multipart/form-data body with a file");
        byte[] data = file[1].getBytes(StandardCharsets.ISO_8859_1);
        if (data.length == 0) throw new Fail(400, "The uploaded file is empty");
        String name = "upload-" + (++uploadCounter) + extension(data);
        uploads.put(name, data);
        Photo photo = new Photo();
        photo.PhotoId = UUID.randomUUID().toString();
        photo.Title = file[0];
        photo.Url = "images/" + name;
        photo.ThumbnailUrl = photo.Url;
        p.PhotoList.add(photo);
        p.LastUpdateDate = stamp();
        return GSON.toJsonTree(photo);
    }

    /** The first file part of a multipart body as {file name, bytes as ISO-8859-1}, or null. */
    private static String[] filePart(String contentType, byte[] body) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        String delimiter = "--" + boundary;
        for (int pos = text.indexOf(delimiter); pos >= 0; ) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) break;
            int headerEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delimiter, headerEnd + 4);
            if (headerEnd < 0 || next < 0) break;
            String headers = text.substring(start, headerEnd);
            int fn = headers.indexOf("filename=\"");
            if (fn >= 0) {
                String fileName = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
                return new String[]{fileName, text.substring(headerEnd + 4, next)};
            }
            pos = next + 2;
        }
        return null;
    }

    private static String extension(byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return ".png";
        if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return ".jpg";
        if (d.length > 2 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return ".gif";
        return ".bin";
    }

    private JsonElement videoList(Map<String, String> q) {
        List<Video> list = new ArrayList<>(videos);
        list.sort(Comparator.comparing((Video v) -> Instant.parse(v.CreateDate)).reversed());
        return GSON.toJsonTree(slice(list, q, 20));
    }

    private JsonElement subscribe(HttpExchange ex) throws IOException {
        JsonObject body = bodyObject(ex);
        String name = str(body, "Name");
        String email = str(body, "Email");
        // A refused subscription answers Result false, which the app shows as its failure toast. An
        // address at the reserved ".invalid" domain can never be delivered, so it is refused too.
        if (name == null || name.isBlank() || email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                || email.trim().toLowerCase(Locale.ROOT).endsWith(".invalid")) return result(false);
        subscriptions.add(body);
        return result(true);
    }

    // ---- Google's web services ----

    private Reply google(String service, Map<String, String> q) {
        JsonObject out = new JsonObject();
        JsonArray results = new JsonArray();
        out.add("results", results);
        // This stub answers a static map with a flat PNG coloured from the markers text and
        // ignores center, zoom and the other map parameters, whereas Google's Static Maps API
        // returns a drawn map.
        if (service.equals("staticmap")) {
            String[] size = q.getOrDefault("size", "400x300").split("x");
            try {
                return png(Math.min(Integer.parseInt(size[0]), 1280), Math.min(Integer.parseInt(size[1]), 1280), String.valueOf(q.get("markers")));
            } catch (RuntimeException e) {
                return png(400, 300, "map");
            }
        }
        double[] point = latLng(q.get(service.equals("geocode/json") ? "latlng" : "location"));
        // Reverse geocoding here checks no key and returns at most one result, the nearest seed
        // place. Google's Geocoding API denies a request without a key and usually returns several
        // results, from the most specific address up to the country.
        if (service.equals("geocode/json")) {
            if (point == null) return status(out, "INVALID_REQUEST", "latlng must be given as LAT,LNG");
            places.stream().min(Comparator.comparingDouble(p -> distance(point, p))).ifPresent(p -> results.add(geocodeResult(p)));
        } else if (service.equals("place/nearbysearch/json")) {
            if (q.get("key") == null || q.get("key").isEmpty()) return status(out, "REQUEST_DENIED", "This request needs a key");
            // This stub accepts rankby=distance with no keyword, name or type, whereas Google's
            // Nearby Search answers INVALID_REQUEST in that case. The stub also returns every
            // match in one answer, where Google sends at most 20 per page with a next_page_token.
            boolean byDistance = "distance".equals(q.get("rankby"));
            double radius;
            try {
                radius = byDistance ? Double.MAX_VALUE : Math.min(Double.parseDouble(q.get("radius")), 50000);
            } catch (RuntimeException e) {
                radius = -1;
            }
            if (point == null || radius < 0) return status(out, "INVALID_REQUEST", "location and radius are required");
            String keyword = q.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
            final double r = radius;
            places.stream()
                    .filter(p -> distance(point, p) <= r)
                    .filter(p -> keyword.isEmpty() || p.Name.toLowerCase(Locale.ROOT).contains(keyword)
                            || vicinity(p).toLowerCase(Locale.ROOT).contains(keyword))
                    .sorted(Comparator.comparingDouble(p -> distance(point, p)))
                    .forEach(p -> results.add(nearbyResult(p)));
        } else {
            return new Reply(404, "text/plain", ("No such Google service: " + service).getBytes(StandardCharsets.UTF_8));
        }
        return status(out, results.size() == 0 ? "ZERO_RESULTS" : "OK", null);
    }

    private static Reply status(JsonObject out, String status, String message) {
        out.addProperty("status", status);
        if (message != null) out.addProperty("error_message", message);
        return json(200, out);
    }

    private static double[] latLng(String value) {
        try {
            String[] parts = value.split(",");
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    private static double distance(double[] point, Place p) {
        double dLat = Math.toRadians(p.Lat - point[0]);
        double dLng = Math.toRadians(p.Lng - point[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(point[0])) * Math.cos(Math.toRadians(p.Lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String vicinity(Place p) {
        return p.Address + ", " + p.City;
    }

    private static JsonObject geometry(Place p) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", p.Lat);
        location.addProperty("lng", p.Lng);
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        return geometry;
    }

    private static JsonObject geocodeResult(Place p) {
        JsonArray components = new JsonArray();
        String[][] parts = {{p.Address, "route"}, {p.City, "locality"}, {p.Country, "country"}};
        for (String[] part : parts) {
            JsonObject c = new JsonObject();
            c.addProperty("long_name", part[0]);
            c.addProperty("short_name", part[0]);
            JsonArray types = new JsonArray();
            types.add(part[1]);
            if (!part[1].equals("route")) types.add("political");
            c.add("types", types);
            components.add(c);
        }
        JsonObject r = new JsonObject();
        r.add("address_components", components);
        r.addProperty("formatted_address", p.Address + ", " + p.City + ", " + p.Country);
        JsonObject geometry = geometry(p);
        geometry.addProperty("location_type", "APPROXIMATE");
        r.add("geometry", geometry);
        r.addProperty("place_id", placeId(p));
        JsonArray types = new JsonArray();
        types.add("route");
        r.add("types", types);
        return r;
    }

    private static JsonObject nearbyResult(Place p) {
        JsonObject r = new JsonObject();
        r.add("geometry", geometry(p));
        r.addProperty("name", p.Name);
        r.addProperty("place_id", placeId(p));
        r.add("types", GSON.toJsonTree(p.Types));
        r.addProperty("vicinity", vicinity(p));
        return r;
    }

    private static String placeId(Place p) {
        return "stub-" + Integer.toHexString(p.Name.hashCode());
    }

    // ---- images ----

    private Reply image(String name) {
        byte[] uploaded = uploads.get(name);
        if (uploaded != null) {
            String ext = name.substring(name.lastIndexOf('.') + 1);
            String type = switch (ext) {
                case "png" -> "image/png";
                case "jpg" -> "image/jpeg";
                case "gif" -> "image/gif";
                default -> "application/octet-stream";
            };
            return new Reply(200, type, uploaded);
        }
        if (!name.endsWith(".png") || name.contains("/")) {
            return new Reply(404, "text/plain", ("No image " + name).getBytes(StandardCharsets.UTF_8));
        }
        boolean thumb = name.contains("thumb");
        if (name.startsWith("puzzle")) return png(thumb ? 120 : 480, thumb ? 120 : 480, name);
        if (name.startsWith("cover")) return png(640, 360, name);
        return thumb ? png(160, 160, name) : png(320, 320, name);
    }

    /** A plain PNG of one colour picked from the key; a puzzle image is a colour field. */
    private Reply png(int width, int height, String key) {
        byte[] bytes = placeholders.computeIfAbsent(width + "x" + height + ":" + key, k -> {
            BufferedImage img = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((key.hashCode() & 0x3ff) / 1024f, 0.5f, 0.85f)));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            if (key.startsWith("puzzle")) {
                // A puzzle's tiles must be told apart: the hue runs across, the brightness down.
                float hue = (key.hashCode() & 0x3ff) / 1024f;
                for (int y = 0; y < img.getHeight(); y++) {
                    for (int x = 0; x < img.getWidth(); x++) {
                        img.setRGB(x, y, Color.HSBtoRGB(hue + x / (2f * img.getWidth()), 0.6f, 1f - 0.6f * y / img.getHeight()));
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
        return new Reply(200, "image/png", bytes);
    }
}
