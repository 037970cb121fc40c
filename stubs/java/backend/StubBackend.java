// Stand-in for the app's config, match and live TV servers: a small HTTP server on this machine that answers from the files in stubs/data.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import constants.ApiKeys;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves GET /config, the Retrofit calls under /api/ (home, live, playingxi, upcoming, results,
 * stats, odds), the live TV calls /api/tv/categories and /api/tv/matches?category=, the streams of
 * live matches under /stream/ (a one-line playlist) and placeholder images under /img/KIND/NAME.
 * "{host}" in the data becomes the address the request was sent to.
 */
public final class StubBackend {

    public static final int PORT = 8765;
    public static File dataDir = new File("stubs/data");

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;

    private StubBackend() {
    }

    /** Starts the server on the loopback address (port 0 picks a free one) and returns its port. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", StubBackend::handle);
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Stub backend at http://127.0.0.1:" + port + "/ serving " + dataDir.getAbsolutePath());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        String host = "http://" + (hostHeader != null ? hostHeader : "127.0.0.1:" + exchange.getLocalAddress().getPort());
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/img/")) {
                File image = image(path.substring(5));
                if (image != null) {
                    body = Files.readAllBytes(image.toPath());
                    type = "image/png";
                }
            } else if (path.startsWith("/stream/")) {
                if (liveStream(path)) {
                    body = "#EXTM3U\n".getBytes(StandardCharsets.UTF_8);
                    type = "application/vnd.apple.mpegurl";
                }
            } else {
                JsonElement answer = answer(path, query(exchange.getRequestURI().getRawQuery()));
                if (answer != null) {
                    body = GSON.toJson(answer).replace("{host}", host).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            body = null;
        }
        exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : type);
        if (body == null) {
            body = "Not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        } else {
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The image file for KIND/NAME: KIND.png, else the part of KIND before its first "-". */
    private static File image(String rest) {
        if (!rest.contains("/")) return null;
        String kind = rest.substring(0, rest.indexOf('/'));
        File file = new File(dataDir, "img/" + kind + ".png");
        if (!file.isFile() && kind.contains("-")) file = new File(dataDir, "img/" + kind.substring(0, kind.indexOf('-')) + ".png");
        return file.isFile() ? file : null;
    }

    /** Whether path is a stream address of a "Live" match in tv.json: a stream that has not started is not found. */
    private static boolean liveStream(String path) throws IOException {
        for (JsonElement c : read("tv.json").getAsJsonArray()) {
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("matches")) {
                JsonObject match = m.getAsJsonObject();
                if (match.get(ApiKeys.KEY_STATUS).getAsString().equalsIgnoreCase("Live")
                        && match.entrySet().stream().anyMatch(f -> f.getValue().getAsString().equals("{host}" + path))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonElement answer(String path, Map<String, String> q) throws IOException {
        switch (path) {
            case "/config":
                return read("config.json");
            case "/api/home":
                return home();
            case "/api/live":
                return live(match(q.get("MatchId")));
            case "/api/playingxi":
                return reply("Playerslist", match(q.get("MatchId")), "players");
            case "/api/upcoming":
                return upcoming();
            case "/api/results":
                return results(q);
            case "/api/stats":
                return reply("Matchst", match(q.get("MatchId")), "stats");
            case "/api/odds":
                return reply("Matchst", match(q.get("MatchId")), "odds");
            case "/api/tv/categories":
                return categories();
            case "/api/tv/matches":
                return tvMatches(q.get("category"));
            default:
                return null;
        }
    }

    private static JsonElement read(String name) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(dataDir, name)), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static List<JsonObject> matches() throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : read("matches.json").getAsJsonArray()) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject match(String id) throws IOException {
        for (JsonObject m : matches()) {
            if (m.get("MatchId").getAsString().equals(id)) return m;
        }
        return null;
    }

    private static boolean finished(JsonObject m) {
        return m.get("isfinished").getAsInt() == 1;
    }

    /** "today", "today+2" or "today-3" become that day as dd-MM-yyyy; other text stays. */
    private static String date(String value) {
        if (!value.startsWith("today")) return value;
        int days = value.length() > 5 ? Integer.parseInt(value.substring(5).replace("+", "")) : 0;
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    /**
     * The live data of a match as it stands now: its frames take turns every four seconds. A match
     * with no live data has not started: its record is made from its own fields, with no scores.
     */
    private static JsonObject liveNow(JsonObject m) {
        if (!m.has("live")) return notStarted(m);
        JsonObject live = m.getAsJsonObject("live").deepCopy();
        JsonArray frames = m.getAsJsonArray("frames");
        if (frames != null && frames.size() > 0) {
            JsonObject frame = frames.get((int) (System.currentTimeMillis() / 4000 % frames.size())).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : frame.entrySet()) live.add(e.getKey(), e.getValue());
        }
        return live;
    }

    private static JsonObject notStarted(JsonObject m) {
        JsonObject o = fields(NO_SCORE);
        o.addProperty("appversion", "1");
        o.addProperty("matchstatus", "0");
        o.addProperty("title", m.get("Title").getAsString() + "|" + m.get("Venue").getAsString() + ", " + m.get("Matchtime").getAsString());
        o.addProperty("matchtype", m.get("MatchType").getAsString());
        o.add("teamA", m.get("TeamA"));
        o.add("teamB", m.get("TeamB"));
        o.add("TeamABanner", m.get("TeamAImage"));
        o.add("TeamBBanner", m.get("TeamBImage"));
        return o;
    }

    /** The runs data of a match; before play it holds no rates. */
    private static JsonElement runs(JsonObject m) {
        return m.has("runs") ? m.get("runs") : fields(NO_RATES);
    }

    // Live fields before play: no scores, "|" separates the two batsmen and their runs from their
    // balls, and bowler "0" hides the last six balls.
    private static final String[] NO_SCORE = {"wicketA", "", "wicketB", "", "oversA", "", "oversB", "|", "batsman", "|",
            "bowler", "0", "score", ""};
    private static final String[] NO_RATES = {"summary", ""};

    /** An object of the given keys, each followed by its value. */
    private static JsonObject fields(String[] pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    private static String wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return GSON.toJson(o);
    }

    /** The fields of a match under the names one reply uses, with the team image address. */
    private static JsonObject copy(JsonObject m, String imageKey, String... keys) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keys.length; i += 2) {
            JsonElement v = m.get(keys[i + 1]);
            o.add(keys[i], v == null ? null : keys[i + 1].equals("MatchDate") ? GSON.toJsonTree(date(v.getAsString())) : v);
        }
        o.addProperty(imageKey, "{host}/img/team/");
        return o;
    }

    // Output key, then the key in matches.json
    private static final String[] SUMMARY = {"Matchtime", "Matchtime", "Result", "Result", "TeamA", "TeamA",
            "TeamAImage", "TeamAImage", "TeamB", "TeamB", "TeamBImage", "TeamBImage", "Title", "Title", "Venue", "Venue"};
    private static final String[] RESULT = {"MatchId", "MatchId", "Matchtype", "MatchType", "Matchtime", "Matchtime",
            "Result", "Result", "TeamA", "TeamA", "TeamAImage", "TeamAImage", "TeamB", "TeamB", "TeamBImage", "TeamBImage",
            "Title", "Title", "Venue", "Venue"};
    private static final String[] DETAIL = {"MatchDate", "MatchDate", "MatchId", "MatchId", "Matchtime", "Matchtime",
            "MatchType", "MatchType", "Result", "Result", "TeamA", "TeamA", "TeamAImage", "TeamAImage", "TeamB", "TeamB",
            "TeamBImage", "TeamBImage", "Title", "Title", "venue", "Venue", "isfinished", "isfinished", "ispriority", "ispriority"};

    /** The home list: every match with a priority above 0, highest first, with its live payloads until it has finished. */
    private static JsonArray home() throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : matches()) {
            if (m.get("ispriority").getAsInt() > 0) list.add(m);
        }
        list.sort((a, b) -> b.get("ispriority").getAsInt() - a.get("ispriority").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonObject m : list) {
            JsonObject o = copy(m, "ImgeURL", DETAIL);
            boolean live = !finished(m);
            o.addProperty("jsondata", live ? wrap("jsondata", liveNow(m)) : "");
            o.addProperty("jsonruns", live ? wrap("jsonruns", runs(m)) : "");
            out.add(o);
        }
        return out;
    }

    private static JsonArray live(JsonObject m) {
        JsonArray out = new JsonArray();
        if (m != null && !finished(m)) {
            JsonObject o = new JsonObject();
            JsonObject live = liveNow(m);
            o.add("Appversion", live.get("appversion"));
            o.addProperty("jsondata", wrap("jsondata", live));
            o.addProperty("jsonruns", wrap("jsonruns", runs(m)));
            out.add(o);
        }
        return out;
    }

    /** {success, msg, KEY: the match's list}; success is false for an unknown match. */
    private static JsonObject reply(String key, JsonObject m, String field) {
        JsonObject o = new JsonObject();
        o.addProperty("success", m != null);
        o.addProperty("msg", m != null ? "ok" : "No such match");
        o.add(key, m != null && m.has(field) ? m.get(field) : new JsonArray());
        return o;
    }

    private static JsonObject list(String key, List<JsonObject> items) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", items.isEmpty() ? "No matches" : "ok");
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        o.add(key, array);
        return o;
    }

    private static JsonObject upcoming() throws IOException {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : matches()) {
            if (!finished(m) && !m.has("live")) items.add(copy(m, "ImageUrl", SUMMARY));
        }
        return list("AllMatch", items);
    }

    /** Finished matches in file order (newest first), rows start to end counted from 1. */
    private static JsonObject results(Map<String, String> q) throws IOException {
        List<JsonObject> finished = new ArrayList<>();
        for (JsonObject m : matches()) {
            if (finished(m)) finished.add(copy(m, "ImageUrl", RESULT));
        }
        int start = Math.max(1, Integer.parseInt(q.getOrDefault("start", "1")));
        int end = Math.min(finished.size(), Integer.parseInt(q.getOrDefault("end", String.valueOf(finished.size()))));
        return list("AllMatch", start > end ? new ArrayList<>() : finished.subList(start - 1, end));
    }

    private static JsonObject categories() throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : read("tv.json").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("matches");
            out.add(c);
        }
        JsonObject o = new JsonObject();
        o.add(ApiKeys.ARRAY_NAME, out);
        return o;
    }

    /** The matches of the category whose id or slug the request names; none for any other. */
    private static JsonObject tvMatches(String category) throws IOException {
        JsonObject o = new JsonObject();
        o.add(ApiKeys.KEY_ITEMS, new JsonArray());
        for (JsonElement e : read("tv.json").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(category) || c.get("slug").getAsString().equals(category)) {
                o.add(ApiKeys.KEY_ITEMS, c.get("matches"));
            }
        }
        return o;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }
}
