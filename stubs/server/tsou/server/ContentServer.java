package tsou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import tsou.lib.util.ServersPort;

/**
 * Stand-in for the app's content server: a small HTTP server on this machine, at the address of
 * ServersPort.SERVER. A list request (Channel_List, AD_List, News_List) gets the entries of that
 * list in data.json beside this folder whose parent id "cid" equals the request's cid, at most
 * "size" of them when the request gives one; upload/NAME gets that picture.
 */
public class ContentServer {

    private static final String DIR = "stubs/server/";
    private static HttpServer sServer;

    /** Starts the server once; later calls find it running. */
    public static synchronized void start() throws IOException {
        if (sServer != null) {
            return;
        }
        final JsonObject data = JsonParser.parseReader(new InputStreamReader(
                new FileInputStream(DIR + "data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        URI address = URI.create(ServersPort.SERVER);
        sServer = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        sServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath().substring(1);
                byte[] body = null;
                if (path.startsWith("upload/") && new File(DIR + path).isFile()) {
                    body = Files.readAllBytes(new File(DIR + path).toPath());
                } else if (data.has(path)) {
                    body = select(data.getAsJsonArray(path), exchange.getRequestURI().getRawQuery())
                            .toString().getBytes(StandardCharsets.UTF_8);
                }
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                }
                exchange.close();
            }
        });
        sServer.start();
    }

    private static JsonArray select(JsonArray entries, String query) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        int size = params.containsKey("size") ? Integer.parseInt(params.get("size")) : Integer.MAX_VALUE;
        JsonArray selected = new JsonArray();
        for (JsonElement entry : entries) {
            if (selected.size() < size
                    && entry.getAsJsonObject().get("cid").getAsString().equals(params.get("cid"))) {
                selected.add(entry);
            }
        }
        return selected;
    }
}
