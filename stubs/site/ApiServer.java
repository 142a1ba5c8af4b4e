// Stand-in for the site's API, which can't be reached from here: a small HTTP server on the JDK's
// com.sun.net.httpserver that answers the source's requests from a JSON data file
// (stubs/data.json by default). It reads requests and data as plain JSON, never through the
// project's classes.
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class ApiServer {
    private final List<JsonElement> manga;
    private final List<JsonElement> chapters;

    private ApiServer(JsonObject data) {
        this.manga = JsonElementKt.getJsonArray(data.get("manga"));
        this.chapters = JsonElementKt.getJsonArray(data.get("chapters"));
    }

    /** Arguments: the port (8080) and the data file (stubs/data.json). Runs until stopped. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port, Path.of(args.length > 1 ? args[1] : "stubs/data.json"));
        System.out.println("API stand-in listening on http://localhost:" + server.getAddress().getPort());
    }

    /** Starts the server on localhost; port 0 takes a free port, which the server's address tells. */
    public static HttpServer start(int port, Path data) throws IOException {
        ApiServer api = new ApiServer(JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(Files.readString(data))));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonElement answer;
        int status;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), body);
            status = answer == null ? 404 : 200;
        } catch (RuntimeException e) {
            // A body that can't be read, or an unknown filter operator.
            answer = null;
            status = 400;
        }
        if (answer == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    /** The answer to a request, or null for 404. */
    private JsonElement answer(String method, String path, String body) {
        String[] parts = path.split("/");
        if (method.equals("POST") && path.equals("/manga/list")) {
            return mangaList(JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(body)));
        }
        if (method.equals("POST") && path.equals("/chapter/list")) {
            return chapterList(JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(body)));
        }
        if (method.equals("GET") && parts.length == 3 && parts[1].equals("manga")) {
            return find(manga, parts[2]);
        }
        if (method.equals("GET") && parts.length == 4 && parts[1].equals("chapter") && parts[3].equals("pages")) {
            JsonObject chapter = find(chapters, parts[2]);
            return chapter == null ? null : chapter.get("pages");
        }
        return null;
    }

    private JsonElement mangaList(JsonObject body) {
        List<JsonElement> filters = isNull(body.get("filters")) ? List.of() : JsonElementKt.getJsonArray(body.get("filters"));
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement item : manga) {
            boolean passes = true;
            for (JsonElement filter : filters) {
                // Every filter is checked, so an unknown operator fails even after a miss.
                passes &= matches(JsonElementKt.getJsonObject(item), JsonElementKt.getJsonObject(filter));
            }
            if (passes) {
                found.add(item);
            }
        }
        if (!isNull(body.get("sort"))) {
            JsonObject sort = JsonElementKt.getJsonObject(body.get("sort"));
            Comparator<JsonElement> order = byField(text(sort.get("sortBy")));
            found.sort("DESC".equals(text(sort.get("sortOrder"))) ? order.reversed() : order);
        }
        return page(found, body);
    }

    private static boolean matches(JsonObject item, JsonObject filter) {
        JsonElement field = item.get(text(filter.get("filterBy")));
        List<String> values = texts(filter.get("filterValue"));
        switch (text(filter.get("filterOperator"))) {
            case "EQUAL":
                return field instanceof JsonPrimitive && values.contains(text(field));
            case "ALL":
                return field instanceof JsonArray && texts(field).containsAll(values);
            case "CONTAINS":
                return field instanceof JsonPrimitive && text(field).toLowerCase().contains(values.get(0).toLowerCase());
            default:
                throw new IllegalArgumentException("unknown filter operator");
        }
    }

    private JsonElement chapterList(JsonObject body) {
        String mangaId = text(body.get("mangaId"));
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement chapter : chapters) {
            if (mangaId.equals(text(JsonElementKt.getJsonObject(chapter).get("mangaId")))) {
                found.add(chapter);
            }
        }
        Comparator<JsonElement> order = byField("chapterNum").thenComparing(byField("subChapterNum"));
        found.sort("DESC".equals(text(body.get("sortOrder"))) ? order.reversed() : order);
        return new JsonObject(Map.of("data", page(found, body)));
    }

    /** Page `page` (from 1) of `pageSize` items; a page past the end is empty. */
    private static JsonArray page(List<JsonElement> items, JsonObject body) {
        int size = JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(body.get("pageSize")));
        int from = Math.min((JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(body.get("page"))) - 1) * size, items.size());
        return new JsonArray(items.subList(from, Math.min(from + size, items.size())));
    }

    private static JsonObject find(List<JsonElement> items, String id) {
        for (JsonElement item : items) {
            if (id.equals(text(JsonElementKt.getJsonObject(item).get("id")))) {
                return JsonElementKt.getJsonObject(item);
            }
        }
        return null;
    }

    private static Comparator<JsonElement> byField(String field) {
        return (a, b) -> compare(JsonElementKt.getJsonObject(a).get(field), JsonElementKt.getJsonObject(b).get(field));
    }

    /** Numbers compare as numbers, anything else as text. */
    private static int compare(JsonElement a, JsonElement b) {
        JsonPrimitive x = JsonElementKt.getJsonPrimitive(a);
        JsonPrimitive y = JsonElementKt.getJsonPrimitive(b);
        if (!x.isString() && !y.isString() && JsonElementKt.getDoubleOrNull(x) != null && JsonElementKt.getDoubleOrNull(y) != null) {
            return Double.compare(JsonElementKt.getDouble(x), JsonElementKt.getDouble(y));
        }
        return x.getContent().compareTo(y.getContent());
    }

    private static boolean isNull(JsonElement element) {
        return element == null || element instanceof kotlinx.serialization.json.JsonNull;
    }

    private static String text(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element).getContent();
    }

    private static List<String> texts(JsonElement element) {
        List<String> texts = new ArrayList<>();
        for (JsonElement item : JsonElementKt.getJsonArray(element)) {
            texts.add(text(item));
        }
        return texts;
    }
}
