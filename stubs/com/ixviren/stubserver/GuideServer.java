package com.ixviren.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixviren.shoppingguide.network.ParamSigner;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shopping guide's API server (outside code that can't be had here): a small
 * HTTP server on 127.0.0.1 that answers the app's signed requests from its data file
 * (stubs/guide-server-data.json). The route travels under the blank key. A route is answered from
 * the data entry of the same name: an array is filtered by the request's parameters (a parameter
 * filters when the items have a field of that name), sorted by "sort" (a field, "-" first for
 * descending) and paged by "page"/"page_size"; an object is answered as it is. Routes that change
 * data have their own handlers. The answer is {status: 1, total, data}; a request whose signature
 * does not match, or that it cannot answer, gets an error status. Every picture it names is one
 * placeholder image that it serves under /pic/.
 */
public class GuideServer {

    /** A route that needs more than the generic answer. */
    public interface Route {
        JsonElement answer(Map<String, String> params, JsonObject data);
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        ROUTES.put("collect/delete", new CollectDeleteRoute());
        ROUTES.put("brand/goods", new BrandGoodsRoute());
    }

    private final HttpServer http;
    private JsonObject data;

    private GuideServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    public static GuideServer start() throws IOException {
        String text = new String(Files.readAllBytes(new File("stubs/guide-server-data.json").toPath()),
                StandardCharsets.UTF_8);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final GuideServer server = new GuideServer(http, JsonParser.parseString(text).getAsJsonObject());
        http.createContext("/api", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.answer(exchange);
            }
        });
        http.createContext("/pic/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, 200, "image/png", Files.readAllBytes(new File("stubs/placeholder.png").toPath()));
            }
        });
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The data the server answers from; a test may change it. */
    public JsonObject data() {
        return data;
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        int code = 200;
        String route = params.get("");
        Route handler = ROUTES.get(route);
        JsonElement entry = data.get(route);
        if (!ParamSigner.signature(params).equals(params.get("sign"))) {
            code = 403;
            answer.addProperty("msg", "bad sign");
        } else if (handler != null) {
            answer.add("data", handler.answer(params, data));
        } else if (entry != null && entry.isJsonArray()) {
            List<JsonElement> items = select(entry.getAsJsonArray(), params);
            answer.addProperty("total", items.size());
            answer.add("data", page(items, params));
        } else if (entry != null) {
            answer.add("data", entry);
        } else {
            code = 404;
            answer.addProperty("msg", "unknown route");
        }
        answer.addProperty("status", code == 200 ? 1 : 0);
        String json = new Gson().toJson(answer).replace("\"pic/", "\"" + url() + "pic/");
        send(exchange, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** The items that every filtering parameter matches, sorted as asked. */
    static List<JsonElement> select(JsonArray array, Map<String, String> params) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement item : array) {
            items.add(item);
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (isFilter(array, param.getKey())) {
                List<JsonElement> kept = new ArrayList<>();
                for (JsonElement item : items) {
                    if (matches(item.getAsJsonObject().get(param.getKey()), param.getValue())) {
                        kept.add(item);
                    }
                }
                items = kept;
            }
        }
        String sort = params.get("sort");
        if (sort != null && !sort.isEmpty()) {
            final boolean descending = sort.startsWith("-");
            final String field = descending ? sort.substring(1) : sort;
            Collections.sort(items, new Comparator<JsonElement>() {
                @Override
                public int compare(JsonElement a, JsonElement b) {
                    int order = compareValues(a.getAsJsonObject().get(field), b.getAsJsonObject().get(field));
                    return descending ? -order : order;
                }
            });
        }
        return items;
    }

    private static boolean isFilter(JsonArray array, String key) {
        if (key.isEmpty() || key.equals("sort") || key.equals("page") || key.equals("page_size")
                || key.equals("timestamp") || key.equals("sign")) {
            return false;
        }
        for (JsonElement item : array) {
            if (item.isJsonObject() && item.getAsJsonObject().has(key)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(JsonElement field, String value) {
        if (field == null || field.isJsonNull()) {
            return false;
        }
        if (field.isJsonArray()) {
            for (JsonElement element : field.getAsJsonArray()) {
                if (matches(element, value)) {
                    return true;
                }
            }
            return false;
        }
        return field.isJsonPrimitive() && field.getAsString().equals(value);
    }

    private static int compareValues(JsonElement a, JsonElement b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a.getAsJsonPrimitive().isNumber() && b.getAsJsonPrimitive().isNumber()) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareTo(b.getAsString());
    }

    static JsonArray page(List<JsonElement> items, Map<String, String> params) {
        int size = params.containsKey("page_size") ? Integer.parseInt(params.get("page_size")) : items.size();
        int page = params.containsKey("page") ? Integer.parseInt(params.get("page")) : 1;
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    private static Map<String, String> parseQuery(String query) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
