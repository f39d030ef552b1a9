/*
 * Stand-in for the app's backend server (which can't be had): a small HTTP server on 127.0.0.1
 * that keeps, for the run, what it is sent and answers from it. Each part of the app registers
 * the endpoints its jobs call (see register below); nothing is canned.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();

    /** One endpoint's work: returns what is sent back (see ok, fail and Reply). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A reply with its own status code, body (JSON element, String or byte[]) and content type. */
    public static final class Reply {
        public final int status;
        public final Object body;
        public final String contentType;

        public Reply(int status, Object body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean open;
        final Handler handler;

        Route(String method, Pattern path, boolean open, Handler handler) {
            this.method = method;
            this.path = path;
            this.open = open;
            this.handler = handler;
        }
    }

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        // Each part's endpoints, one line a part.
        SessionRoutes.register(this);
        HomeRoutes.register(this);
        ClientRoutes.register(this);
        VehicleRoutes.register(this);
        SalesRoutes.register(this);
        CommonRoutes.register(this);
        ServiceRoutes.register(this);
        StorageRoutes.register(this);
    }

    /** Starts a server on a free local port. */
    public static Backend start() {
        try {
            Backend backend = new Backend();
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app is pointed at (ends with '/'). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** An endpoint that needs a signed-in user's access_token header (401 without one). */
    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), false, handler));
    }

    /** An endpoint open to anyone (sign-in, forgot password, file downloads). */
    public void open(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), true, handler));
    }

    /** {"success":true,"data":data} */
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return o;
    }

    /** {"success":false,"message":message} with that status code. */
    public static Reply fail(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        o.addProperty("err", message);
        return new Reply(status, o, "application/json");
    }

    /** A request as a handler sees it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Matcher match;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] body;
        /** The signed-in user (a "users" record), or null on an open endpoint. */
        public JsonObject user;

        Request(String method, String path, Matcher match, Map<String, String> query,
                Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.match = match;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** Group n of the route's path pattern. */
        public String param(int n) {
            return match.group(n);
        }

        public String query(String name) {
            return query.get(name);
        }

        /** The body as JSON (an empty object when there is none). */
        public JsonElement json() {
            if (body.length == 0) return new JsonObject();
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        public JsonObject jsonObject() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            reply = fail(500, String.valueOf(e));
        }
        byte[] bytes;
        if (reply.body instanceof byte[]) bytes = (byte[]) reply.body;
        else if (reply.body instanceof String) bytes = ((String) reply.body).getBytes(StandardCharsets.UTF_8);
        else bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        // Retrofit keeps a path's spaces and trailing slashes; routes match the trimmed path.
        String trimmed = path.replaceAll("/+$", "").trim();
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        byte[] body = readAll(exchange.getRequestBody());
        for (Route route : routes) {
            Matcher m = route.path.matcher(trimmed);
            if (!route.method.equals(method) || !m.matches()) continue;
            Request request = new Request(method, trimmed, m, parseQuery(exchange.getRequestURI().getRawQuery()),
                    headers, body);
            if (!route.open) {
                request.user = store.userByToken(headers.get("access_token"));
                if (request.user == null) return fail(401, "Session expired");
            }
            // One request at a time on the store: a test that reads it never sees a request half done.
            Object result;
            synchronized (store) {
                result = route.handler.handle(request);
            }
            // Each successful reply to a signed-in user carries the session, as the server's do.
            if (result instanceof JsonObject && request.user != null
                    && ((JsonObject) result).has("success") && ((JsonObject) result).get("success").getAsBoolean()
                    && !((JsonObject) result).has("session")) {
                ((JsonObject) result).add("session", SessionRoutes.session(this, request.user));
            }
            if (result instanceof Reply) return (Reply) result;
            if (result instanceof byte[]) return new Reply(200, result, "application/octet-stream");
            return new Reply(200, result == null ? ok(null) : result, "application/json");
        }
        return fail(404, "No endpoint " + method + " " + path);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            q.put(k, v);
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
