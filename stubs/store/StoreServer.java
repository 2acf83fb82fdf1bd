// Stand-in for the store API that SkipPage posts to (http://api.example/store/apps), which can't be
// reached here: a small HTTP server on the loopback address that answers that POST with
// {"data":[{"applist":[..]},{"small_ad":[..]},{"medium_ad":[..]}]}, each section read from a
// catalogue file (the one that the system property store.catalogue names, stubs/store.json when none
// is named). A section that the catalogue lacks ends the answer there, as SkipPage reads them by
// position. start() points the JVM's HTTP proxy at the server, so the app's own URL reaches it.
package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StoreServer {
    private static final String[] SECTIONS = {"applist", "small_ad", "medium_ad"};
    private final HttpServer server;
    private final Path catalogue;

    private StoreServer(HttpServer server, Path catalogue) {
        this.server = server;
        this.catalogue = catalogue;
    }

    public static StoreServer start() throws IOException {
        Path catalogue = Paths.get(System.getProperty("store.catalogue", "stubs/store.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StoreServer store = new StoreServer(server, catalogue);
        server.createContext("/store/apps", store::answer);
        server.start();
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return store;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void answer(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        JsonObject sections = JsonParser.parseString(Files.readString(catalogue)).getAsJsonObject();
        JsonArray data = new JsonArray();
        for (String name : SECTIONS) {
            if (!sections.has(name)) {
                break;
            }
            JsonObject section = new JsonObject();
            section.add(name, sections.get(name));
            data.add(section);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
