// Stands in for the API's answers: the JSON envelope {"result","info",...} with every scalar as a string.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An answer: result "1" success, "0" failure (info = the message the app toasts), "-1" unknown token.
 * More top-level fields (list, all_paging...) are added with {@link #with}.
 */
public class Reply extends LinkedHashMap<String, Object> {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Reply of(String result, Object info) {
        Reply r = new Reply();
        r.put("result", result);
        r.put("info", info == null ? "" : info);
        return r;
    }

    public Reply with(String key, Object value) {
        put(key, value);
        return this;
    }

    /** JSON for any value: Maps, Lists, arrays, Gson trees and beans, with every scalar as a string and null as "". */
    public static JsonElement tree(Object o) {
        if (o == null || o instanceof JsonElement && ((JsonElement) o).isJsonNull()) return new JsonPrimitive("");
        if (o instanceof JsonPrimitive) return new JsonPrimitive(((JsonPrimitive) o).getAsString());
        if (o instanceof BigDecimal) return new JsonPrimitive(((BigDecimal) o).toPlainString());
        if (o instanceof CharSequence || o instanceof Number || o instanceof Boolean || o instanceof Character) return new JsonPrimitive(o.toString());
        if (o instanceof JsonObject) {
            JsonObject r = new JsonObject();
            for (Map.Entry<String, JsonElement> e : ((JsonObject) o).entrySet()) r.add(e.getKey(), tree(e.getValue()));
            return r;
        }
        if (o instanceof Map) {
            JsonObject r = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) r.add(String.valueOf(e.getKey()), tree(e.getValue()));
            return r;
        }
        if (o instanceof Iterable || o instanceof Object[]) {
            JsonArray r = new JsonArray();
            for (Object x : o instanceof Object[] ? java.util.Arrays.asList((Object[]) o) : (Iterable<?>) o) r.add(tree(x));
            return r;
        }
        return tree(GSON.toJsonTree(o));
    }

    /** A non-JSON answer: an image, an uploaded file, an HTML page. */
    public static class Raw {
        public final String type;
        public final byte[] bytes;
        /** HTTP status and extra headers (an outside service's failure answer, e.g. the OCR stand-in's). */
        public int status = 200;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public static Raw html(String html) {
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Thrown by a handler to answer at once (see {@link Req#user()}). */
    public static class Halt extends RuntimeException {
        public final Reply reply;

        public Halt(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }
}
