/*
 * STAND-IN for the app's two servers, which can't be had here: the cloud charging API (chargecore's
 * RetrofitService) and the charger owner's "cpAm2" API (x_smartcharge's DevicesService, UserService,
 * LoginService). One small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver). It keeps its data in
 * memory, loaded from a JSON data file (default stubs/standin-data.json, setting "standin.data"), answers
 * from that data and changes it on writes. The endpoints of each API live beside it (CloudApi, CpAm2Api, CpAm2FirmwareApi).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** One request as a route sees it. */
    public static class Req {
        public String method;
        public String path;
        public String[] params;
        public Map<String, String> query = new HashMap<>();
        public Map<String, String> headers = new HashMap<>();
        public byte[] body;

        public String q(String name) {
            return query.get(name);
        }

        /** A field of a form-encoded body. */
        public String form(String name) throws IOException {
            Map<String, String> fields = new HashMap<>();
            decode(text(), fields);
            return fields.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            return JsonParser.parseString(text()).getAsJsonObject();
        }
    }

    /** Answers a request with an object that is sent as JSON. */
    public interface Route {
        Object answer(Req req) throws IOException;
    }

    /** Which API a route belongs to: how it reads the sign-in and how it says "not signed in". */
    public enum Api {
        CLOUD("Authorization"), CPAM2("token");

        final String tokenHeader;

        Api(String tokenHeader) {
            this.tokenHeader = tokenHeader;
        }
    }

    private static class Entry {
        String method;
        Pattern path;
        Api api;
        boolean signedIn;
        Route route;
    }

    public final Gson gson = new Gson();
    public JsonObject data;
    private final File dataFile;
    /** Tokens handed out by the two sign-ins, with the user name they stand for. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<Entry> routes = new ArrayList<>();
    private HttpServer http;

    public StandInServer(File dataFile) throws IOException {
        this.dataFile = dataFile;
        reload();
        CloudApi.routes(this);
        CpAm2Api.routes(this);
        CpAm2FirmwareApi.routes(this);
    }

    /** Reads the data file again, dropping every change made since. */
    public synchronized void reload() throws IOException {
        try (Reader in = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** The data file: the setting "standin.data", else stubs/standin-data.json under the working folder. */
    public static File dataFile() {
        return new File(System.getProperty("standin.data", "stubs/standin-data.json"));
    }

    /**
     * Adds a route. The path is a regular expression over the path after the leading slash; its groups
     * become Req.params. A signed-in route refuses a request that carries no token the server gave.
     */
    public void route(Api api, String method, String path, boolean signedIn, Route route) {
        Entry e = new Entry();
        e.api = api;
        e.method = method;
        e.path = Pattern.compile(path);
        e.signedIn = signedIn;
        e.route = route;
        routes.add(e);
    }

    /** Hands out a new token for the given user. */
    public String signIn(String user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one) and returns the port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                decode(rawQuery, req.query);
            }
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            req.body = readAll(ex.getRequestBody());
            for (Entry e : routes) {
                Matcher m = e.path.matcher(req.path);
                if (!e.method.equals(req.method) || !m.matches()) {
                    continue;
                }
                req.params = new String[m.groupCount()];
                for (int i = 0; i < req.params.length; i++) {
                    req.params[i] = URLDecoder.decode(m.group(i + 1), "UTF-8");
                }
                Object answer;
                if (e.signedIn && !tokens.containsKey(String.valueOf(req.header(e.api.tokenHeader)))) {
                    answer = notSignedIn(e.api);
                } else {
                    synchronized (this) {
                        answer = e.route.answer(req);
                    }
                }
                send(ex, 200, gson.toJson(answer));
                return;
            }
            send(ex, 404, "{\"code\":\"404\",\"msg\":\"no such endpoint: " + req.method + " " + req.path + "\"}");
        } catch (RuntimeException e) {
            send(ex, 500, "{\"code\":\"500\",\"msg\":\"" + e + "\"}");
        }
    }

    /** Puts the name=value pairs of a query or a form-encoded body into the map. */
    static void decode(String raw, Map<String, String> into) throws IOException {
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static Object notSignedIn(Api api) {
        Map<String, Object> reply = new HashMap<>();
        if (api == Api.CPAM2) {
            reply.put("rtnCode", "401");
        } else {
            reply.put("code", "401");
        }
        reply.put("msg", "not signed in");
        return reply;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server alone: port from the first argument or the setting "standin.port" (0: a free one). */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "0"));
        StandInServer server = new StandInServer(dataFile());
        server.start(port);
        System.out.println("stand-in server on " + server.baseUrl());
    }
}
