// Stand-in for the promo server that FetchAppsTask posts to (it can't be had): a small working
// replacement. Started with a port and a data file of apps, one a line: a store URL and an image
// file (relative to the data file's folder). Each request to /getapp.aspx reads the file anew and
// answers with the JSON that FetchAppsTask parses: element 0 {"error":"false"}, then element N
// {"appurlN": ..., "imgurlN": ...}; {"error":"true"} when the file lists no app. /img/NAME serves
// the image files.
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PromoServer {

    public static HttpServer start(int port, final File dataFile) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/getapp.aspx", exchange -> {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/img/";
            StringBuilder json = new StringBuilder();
            int n = 0;
            for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
                String[] app = line.trim().split("\\s+");
                if (app.length == 2) {
                    n++;
                    json.append(",{\"appurl").append(n).append("\":").append(quote(app[0]))
                            .append(",\"imgurl").append(n).append("\":").append(quote(base + app[1])).append('}');
                }
            }
            send(exchange, "[{\"error\":\"" + (n == 0) + "\"}" + json + "]\n", "application/json");
        });
        server.createContext("/img/", exchange -> {
            String name = new File(exchange.getRequestURI().getPath()).getName();
            File image = new File(dataFile.getAbsoluteFile().getParentFile(), name);
            if (image.isFile()) {
                send(exchange, Files.readAllBytes(image.toPath()), "image/png");
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, String body, String type) throws IOException {
        send(exchange, body.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: port, data file. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("promo server on port " + server.getAddress().getPort());
    }
}
