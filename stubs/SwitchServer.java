// Stand-in for the ad switch server, which no machine here has. Run: java stubs/SwitchServer.java [port]
// POST /scanner/switch with SwitchUtils' form fields answers {"adSwitch":…,"littleAdSwitch":…} from
// switches.properties beside this file: "<package>/<channel>.<switch>", else "default.<switch>".
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public class SwitchServer {
    public static void main(String[] args) throws IOException {
        Properties switches = new Properties();
        try (Reader in = Files.newBufferedReader(Path.of("stubs/switches.properties"))) {
            switches.load(in);
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/scanner/switch", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            if (!exchange.getRequestMethod().equals("POST")) {
                answer(exchange, 405, "{\"error\":\"POST only\"}");
            } else if (form.get("package") == null) {
                answer(exchange, 400, "{\"error\":\"package is missing\"}");
            } else {
                String key = form.get("package") + "/" + form.getOrDefault("channel", "");
                answer(exchange, 200, "{\"adSwitch\":" + lookUp(switches, key, "adSwitch")
                        + ",\"littleAdSwitch\":" + lookUp(switches, key, "littleAdSwitch") + "}");
            }
        });
        server.start();
        System.out.println("Switch server on http://127.0.0.1:" + port + "/scanner/switch");
    }

    static boolean lookUp(Properties switches, String key, String name) {
        return Boolean.parseBoolean(switches.getProperty(key + "." + name, switches.getProperty("default." + name)));
    }

    static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
