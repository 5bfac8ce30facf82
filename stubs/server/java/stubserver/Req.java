// Stands in for the API's view of a request: the form fields, uploads and the user of the `token` field.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request: query and form fields (urlencoded or multipart), uploaded files, and answer helpers. */
public class Req {
    public final State state;
    /** Text fields, from the query string and the body. */
    public final Map<String, String> fields = new LinkedHashMap<>();
    /** Multipart file parts by field name (the app sends its uploads as "Files"). */
    public final Map<String, Upload> files = new LinkedHashMap<>();
    /** For pages: the path after the prefix, e.g. "1.html" for /help/1.html; "" for API calls. */
    public final String path;
    /** The body of a JSON request (the OCR service's), as text; "" for form requests. */
    public String json = "";
    private final String host;

    Req(State state, HttpExchange ex, String path) throws IOException {
        this.state = state;
        this.path = path;
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
        form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.toLowerCase().startsWith("multipart/") && b.find()) multipart(body, b.group(1));
        else if (type.toLowerCase().contains("json")) json = new String(body, StandardCharsets.UTF_8);
        else form(new String(body, StandardCharsets.UTF_8));
    }

    /** The field's value; "" when it is missing, empty or "null" (the app may send any of them for "no value"). */
    public String get(String name) {
        String v = fields.get(name);
        return v == null || v.equals("null") ? "" : v;
    }

    public Upload file(String name) {
        return files.get(name);
    }

    /** The user of the `token` field. Halts with result "0" when no token is sent, "-1" when it is unknown. */
    public User user() {
        String t = get("token");
        if (t.isEmpty()) throw new Reply.Halt(fail("请先登录"));
        User u = state.tokens.get(t);
        if (u == null) throw new Reply.Halt(Reply.of("-1", "登录已失效，请重新登录"));
        return u;
    }

    /** The user of the `token` field, or null. */
    public User userOrNull() {
        return state.tokens.get(get("token"));
    }

    public Reply ok(Object info) {
        return Reply.of("1", info);
    }

    public Reply fail(String info) {
        return Reply.of("0", info);
    }

    /** Absolute address on this server of a path such as "images/a.png" or "files/3.jpg", as the client reached it. */
    public String url(String path) {
        return "http://" + host + "/" + path.replaceAll("^/+", "");
    }

    private void form(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) fields.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2; // past the delimiter and its CRLF ("--" after the last one)
            int next = indexOf(body, delim, start);
            int hEnd = indexOf(body, blank, start);
            if (next < 0 || hEnd < 0 || hEnd > next) break;
            String head = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, hEnd + 4, next - 2);
            String name = header(head, ";\\s*name=\"([^\"]*)\""), filename = header(head, "filename=\"([^\"]*)\"");
            if (filename == null) fields.put(name, new String(data, StandardCharsets.UTF_8));
            else files.put(name, new Upload(filename, header(head, "(?im)^content-type:\\s*(\\S+)"), data));
            at = next;
        }
    }

    private static String header(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = from; i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** An uploaded file; served back as it came. */
    public static class Upload extends Reply.Raw {
        public final String filename;

        Upload(String filename, String type, byte[] bytes) {
            super(type != null ? type : State.typeOf(filename), bytes);
            this.filename = filename;
        }
    }
}
