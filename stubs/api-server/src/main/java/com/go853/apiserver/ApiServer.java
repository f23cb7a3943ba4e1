/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server (the JDK's
 * com.sun.net.httpserver) answering the endpoints the app calls, under both of StaticData's
 * bases ("/" and "/api/"), with the fields its callers send and read. It works on the data that
 * Store holds (seeded from seed.json), and serves its images (the listings', the overseas pictures)
 * under /images/.
 * Tests start it on a free port; by hand: see the README.
 */
package com.go853.apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {

    /** One endpoint: the reply to a call. */
    public interface Endpoint {
        JSONObject handle(Call call) throws Exception;
    }

    /** What a call brought: its query, its JSON body or multipart form, and the server's root URL. */
    public static class Call {
        public final Map<String, String> query = new HashMap<>();
        public JSONObject body = new JSONObject();
        public final Map<String, String> form = new HashMap<>();
        public final List<byte[]> files = new ArrayList<>();
        public String root;

        public String query(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }

        /** The query's page number; none or an empty one is the first page. */
        public int page() {
            String page = query("page").trim();
            return page.isEmpty() ? 1 : Integer.parseInt(page);
        }

        public String body(String name) {
            return body.optString(name, "");
        }
    }

    public final Store store = new Store();
    public final List<String> calls = new ArrayList<>();
    /** Endpoints that answer with a server error (HTTP 500), for the tests of a failed call. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final HttpServer http;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        ListingApi.register(this);
        ContentApi.register(this);
        AccountApi.register(this);
        PostingApi.register(this);
        http.start();
    }

    /** Starts a server on the port (0: a free one) over freshly seeded data. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening at " + server.url());
    }

    /** The root URL, the value of the app's "go853.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed data, with no calls recorded and no endpoint failing. */
    public void reset() {
        store.load();
        failing.clear();
        synchronized (calls) {
            calls.clear();
        }
    }

    void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.startsWith("/images/")) {
                byte[] image = store.image(path.substring("/images/".length()));
                send(exchange, image == null ? 404 : 200, name.endsWith(".jpg") ? "image/jpeg" : "image/png", image == null ? new byte[0] : image);
                return;
            }
            Endpoint endpoint = endpoints.get(name);
            if (failing.contains(name)) {
                send(exchange, 500, "text/plain", ("failing " + name).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (endpoint == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + name).getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (calls) {
                calls.add(name);
            }
            Call call = read(exchange);
            JSONObject reply;
            synchronized (store) {
                reply = endpoint.handle(call);
            }
            send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Call read(HttpExchange exchange) throws Exception {
        Call call = new Call();
        call.root = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                call.query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), call);
        } else if (body.length > 0) {
            call.body = new JSONObject(new String(body, StandardCharsets.UTF_8));
        }
        return call;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** {"result":{"status":..,"Message":..}}, the envelope the app's forms and searches read. */
    static JSONObject result(boolean ok, String message) throws Exception {
        JSONObject result = new JSONObject().put("status", ok ? "1" : "0").put("Message", message);
        return new JSONObject().put("result", result);
    }
}
