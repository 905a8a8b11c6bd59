// Stand-in for the app's wallpaper server, which can't be had: a small server on the JDK's HTTP
// server. It serves the placeholder images in images/ and answers the search and the type list
// from catalogue.txt (one line per image: file name, then its tags). Run from the project folder:
// java -cp target/classes wallpaper.WallpaperServer [port, default 8391] [folder, default stubs/wallpaper]
package wallpaper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WallpaperServer {
    static final int PAGE_SIZE = 9;

    /**
     * GET /images/NAME: the image. GET /search?q=TYPE&amp;page=N: page N (from 1, PAGE_SIZE a
     * page) of the images with a tag equal to q, ignoring case, as
     * {"total":N,"hits":[{"previewURL":..,"largeImageURL":..,"pageURL":..}]}. /types (any
     * method): {"success":1,"table_gaming_logo_maker":[{"logo_style":TAG},..]}, the catalogue's
     * distinct tags.
     */
    public static HttpServer start(int port, File folder) throws IOException {
        final File images = new File(folder, "images");
        final Map<String, List<String>> catalogue = new LinkedHashMap<>();
        final Set<String> tags = new LinkedHashSet<>();
        for (String line : Files.readAllLines(new File(folder, "catalogue.txt").toPath())) {
            String[] words = line.trim().toLowerCase().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            List<String> imageTags = Arrays.asList(words).subList(1, words.length);
            catalogue.put(words[0], imageTags);
            tags.addAll(imageTags);
        }

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/images/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/images/".length());
            if (!catalogue.containsKey(name)) {
                send(exchange, 404, "text/plain", "Not found");
                return;
            }
            send(exchange, 200, "image/jpeg", Files.readAllBytes(new File(images, name).toPath()));
        });
        server.createContext("/search", exchange -> {
            Map<String, String> params = query(exchange);
            String q = params.getOrDefault("q", "").trim().toLowerCase();
            int page = Integer.parseInt(params.getOrDefault("page", "1"));
            List<String> found = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : catalogue.entrySet()) {
                if (entry.getValue().contains(q)) {
                    found.add(entry.getKey());
                }
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            List<String> hits = new ArrayList<>();
            int from = Math.max(0, (page - 1) * PAGE_SIZE);
            for (int i = from; i < found.size() && i < from + PAGE_SIZE; i++) {
                String name = found.get(i);
                hits.add("{\"previewURL\":\"" + base + "images/" + name
                        + "\",\"largeImageURL\":\"" + base + "images/" + name
                        + "\",\"pageURL\":\"" + base + "wallpaper/" + name.substring(0, name.lastIndexOf('.')) + "\"}");
            }
            send(exchange, 200, "application/json",
                    "{\"total\":" + found.size() + ",\"hits\":[" + String.join(",", hits) + "]}");
        });
        server.createContext("/types", exchange -> {
            List<String> styles = new ArrayList<>();
            for (String tag : tags) {
                styles.add("{\"logo_style\":\"" + tag + "\"}");
            }
            send(exchange, 200, "application/json",
                    "{\"success\":1,\"table_gaming_logo_maker\":[" + String.join(",", styles) + "]}");
        });
        server.start();
        return server;
    }

    /**
     * The form-encoded params of the request's query.
     */
    static Map<String, String> query(HttpExchange exchange) {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) {
            raw = "";
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        send(exchange, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8391;
        File folder = new File(args.length > 1 ? args[1] : "stubs/wallpaper");
        start(port, folder);
        System.out.println("Wallpaper server on http://127.0.0.1:" + port + "/ serving " + folder);
    }
}
