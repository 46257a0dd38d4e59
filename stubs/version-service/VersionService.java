// Stand-in for the app's version service, which can't be had here. Run it with
// `java stubs/version-service/VersionService.java <port>` from the project's root: it answers POST
// /service/version/format/json (form parameter "package") from versions.properties beside it,
// where each line is `<package>=<latest version code>,<force flag 0 or 1>`, and 404s a package it
// doesn't hold. The app reaches it through the test JVM's HTTP proxy setting.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Properties;

public class VersionService {
    public static void main(String[] args) throws IOException {
        Path versions = Path.of("stubs", "version-service", "versions.properties");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/service/version/format/json", exchange -> answer(exchange, versions));
        server.start();
    }

    static void answer(HttpExchange exchange, Path versions) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String packageName = null;
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2 && keyValue[0].equals("package")) {
                packageName = URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8);
            }
        }
        Properties latest = new Properties();
        try (Reader reader = new FileReader(versions.toFile())) {
            latest.load(reader);
        }
        String entry = packageName == null ? null : latest.getProperty(packageName);
        if (!"POST".equals(exchange.getRequestMethod()) || entry == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String[] versionAndForce = entry.split(",");
        byte[] json = ("{\"version\": " + versionAndForce[0].trim() + ", \"force\": \""
                + versionAndForce[1].trim() + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }
}
