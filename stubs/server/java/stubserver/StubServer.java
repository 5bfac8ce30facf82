// Stands in for the app's HTTP JSON API (UrlConfig.BASE_URL): a loopback server on com.sun.net.httpserver.
package stubserver;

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

/**
 * The API replacement. {@code /Api/<Controller>/<action>} goes to the handler registered with
 * {@link Routes#add}; {@code /<prefix>/<rest>} (images, files, help...) to one registered with {@link Routes#page}.
 * Requests are handled one at a time on the server's dispatcher thread.
 */
public class StubServer {
    public final State state;
    private final HttpServer http;

    private StubServer(int port, Path dataDir) throws IOException {
        Routes.load();
        state = new State(dataDir);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** For tests: starts on port (0 = any free one) with the seed data from the class path (/stubserver/). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, null);
    }

    /** Seed data from dataDir (null = class path). */
    public static StubServer start(int port, Path dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    /** java -cp gson.jar:classes stubserver.StubServer [port=8080] [dataDir=stubs/server/data] */
    public static void main(String[] args) throws IOException {
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Files.isDirectory(dir) ? dir : null);
        log("listening; run the app with -Dgreenspider.base_url=" + s.apiUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The value for UrlConfig.BASE_URL: http://127.0.0.1:port/Api/ */
    public String apiUrl() {
        return baseUrl() + "Api/";
    }

    public void stop() {
        http.stop(0);
    }

    static void log(String s) {
        System.out.println("[stubserver] " + s);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            boolean api = path.toLowerCase().startsWith("api/");
            String key = api ? path.substring(4) : path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
            Req r = new Req(state, ex, api ? "" : path.substring(key.length()).replaceAll("^/+", ""));
            if (api) log(ex.getRequestMethod() + " " + key + " " + r.fields + (r.files.isEmpty() ? "" : " files " + r.files.keySet()));
            Routes.Handler h = api ? Routes.api(key) : Routes.page(key);
            Object out;
            if (h == null) {
                out = api ? r.fail("接口未实现: " + key) : null;
            } else {
                try {
                    out = h.handle(r);
                } catch (Reply.Halt halt) {
                    out = halt.reply;
                }
            }
            if (out instanceof Reply.Raw) {
                Reply.Raw raw = (Reply.Raw) out;
                raw.headers.forEach(ex.getResponseHeaders()::set);
                send(ex, raw.status, raw.type, raw.bytes);
            } else if (out == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                String json = Reply.GSON.toJson(Reply.tree(out));
                if (api) log("  -> " + json);
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // xUtils calls onSuccess only for 2xx: answer a failure the app can show
            String json = Reply.GSON.toJson(Reply.tree(Reply.of("0", "服务器错误: " + e)));
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
