// Stand-in for the app's back-end server, which can't be had here: a plain HTTP server on loopback,
// in memory, seeded from stubs/server/data/*.json. Each group of routes lives in its own *Routes
// class and does the real work on the store (users, lists, details, collections).
package com.telveno.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

public class StubServer {

    /** A route: the request's parameters in, the whole JSON answer out. */
    public interface Route {
        Object handle(Map<String, String> params);
    }

    private static StubServer running;

    public final JSONObject store = new JSONObject(true);
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    private final File dataDir;
    /** This server's own address; "{server}" in the seed data stands for it (pictures). */
    public final String address;

    public StubServer(File dataDir, String address) throws IOException {
        this.dataDir = dataDir;
        this.address = address;
        reset();
        SysRoutes.register(this);
        HomeRoutes.register(this);
        InfoRoutes.register(this);
        AccountRoutes.register(this);
        UserRoutes.register(this);
        ProjectRoutes.register(this);
        ExpertRoutes.register(this);
    }

    /** Back to the seed data. */
    public synchronized void reset() throws IOException {
        store.clear();
        File[] files = dataDir.listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                store.putAll(JSON.parseObject(text.replace("{server}", address)));
            }
        }
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The server of this JVM, started once on the port of the app's config.properties. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            Properties config = new Properties();
            try (InputStream in = Files.newInputStream(new File("src/main/assets/config.properties").toPath())) {
                config.load(in);
            }
            URI host = URI.create(config.getProperty("server_host"));
            running = new StubServer(new File("stubs/server/data"), "http://127.0.0.1:" + host.getPort());
            running.listen(host.getPort());
        }
        return running;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> params = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        try (InputStream in = ex.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        if (path.startsWith("img/")) {
            sendImage(ex, new File("stubs/server/data", path.substring(4)));
            return;
        }
        Route route = routes.get(path);
        Object answer;
        int status = 200;
        synchronized (this) {
            if (route == null) {
                status = 404;
                answer = fail("no such path: " + path);
            } else {
                answer = route.handle(params);
            }
        }
        log(path + " " + params + " -> " + answer);
        // whole objects, no "$ref": an object put in two places of one answer must come out twice
        byte[] body = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        // one exchange a connection: no idle connection for a client to find closed later
        ex.getResponseHeaders().set("Connection", "close");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void sendImage(HttpExchange ex, File file) throws IOException {
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        ex.getResponseHeaders().set("Connection", "close");
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    public static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("result_code", "ok");
        answer.put("result_msg", "");
        answer.put("data", data);
        return answer;
    }

    public static JSONObject fail(String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("result_code", "fail");
        answer.put("result_msg", msg);
        return answer;
    }

    public JSONArray list(String name) {
        JSONArray list = store.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            store.put(name, list);
        }
        return list;
    }

    /** The item of a list whose field "key" equals value, or null. */
    public JSONObject find(String name, String key, String value) {
        for (Object o : list(name)) {
            JSONObject item = (JSONObject) o;
            if (String.valueOf(item.get(key)).equals(value)) {
                return item;
            }
        }
        return null;
    }

    /** The logged-in user that the request's mtoken belongs to, or null. */
    public JSONObject userOf(Map<String, String> params) {
        String token = params.get("mtoken");
        return token == null || token.isEmpty() ? null : find("users", "mtoken", token);
    }

    /** The answer for a request that needs a logged-in user: error_code 101, as the app reads it. */
    public static JSONObject notLoggedIn() {
        JSONObject answer = fail("请先登录");
        answer.put("error_code", "101");
        return answer;
    }

    public static void main(String[] args) throws IOException {
        start();
        log("listening");
    }
}
