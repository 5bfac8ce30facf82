// Stands in for the API's data access: helpers over the seed catalogues (shops, cars, comments...) shared by the modules.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Data {
    private Data() {
    }

    /** The objects of seed array `name` ([] when there is none). */
    public static List<JsonObject> all(State s, String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = s.seed.getAsJsonArray(name);
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    /** A field as text, "" when missing or null. */
    public static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The listed fields of o, in that order ("" for missing ones). */
    public static Map<String, Object> pick(JsonObject o, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, s(o, k));
        return m;
    }

    /** A seed path ("images/a.png") or an absolute URL, as an absolute URL; "" stays "". */
    public static String url(Req r, String path) {
        return path == null || path.isEmpty() || path.matches("(?i)https?://.*") ? (path == null ? "" : path) : r.url(path);
    }

    /** The URLs of a list of paths (a JSON array, a List, or "a,b,c" text); empty and "null" entries dropped. */
    public static List<String> urls(Req r, Object paths) {
        List<String> out = new ArrayList<>();
        if (paths instanceof JsonElement && !((JsonElement) paths).isJsonArray())
            paths = ((JsonElement) paths).isJsonNull() ? null : ((JsonElement) paths).getAsString();
        Iterable<?> it = paths instanceof JsonArray || paths instanceof Iterable ? (Iterable<?>) paths
                : paths == null ? new ArrayList<>() : java.util.Arrays.asList(paths.toString().split(","));
        for (Object p : it) {
            String v = p instanceof JsonElement ? ((JsonElement) p).getAsString() : String.valueOf(p).trim();
            if (!v.isEmpty() && !v.equals("null")) out.add(url(r, v));
        }
        return out;
    }

    /** The user of a sent token, null when none is sent; halts with "-1" for an unknown one. */
    public static User optUser(Req r) {
        return r.get("token").isEmpty() ? null : r.user();
    }

    /** Page `paging` (1-based, default 1) of `size` rows: {result 1, info, list, all_paging}. */
    public static Reply paged(Req r, List<?> rows, int size) {
        int page = r.get("paging").matches("\\d+") ? Math.max(1, Integer.parseInt(r.get("paging"))) : 1;
        int pages = Math.max(1, (rows.size() + size - 1) / size);
        List<?> part = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        return r.ok("").with("list", new ArrayList<>(part)).with("all_paging", pages);
    }

    /** Great-circle distance in km (haversine). */
    public static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0088 * 2 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** "850m" / "12.3km". */
    public static String distanceText(double km) {
        return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** Average of `field` over rows (JsonObject or Map) with one, to one decimal; `fallback` when none has it. */
    public static String average(List<?> rows, String field, String fallback) {
        double sum = 0;
        int n = 0;
        for (Object o : rows) {
            double v = num(field(o, field));
            if (!Double.isNaN(v)) {
                sum += v;
                n++;
            }
        }
        return n == 0 ? fallback : String.format("%.1f", sum / n);
    }

    /** A field of a JsonObject or Map row, as text. */
    public static String field(Object row, String key) {
        if (row instanceof JsonObject) return s((JsonObject) row, key);
        Object v = row instanceof Map ? ((Map<?, ?>) row).get(key) : null;
        return v == null ? "" : v instanceof JsonElement ? s(wrap(key, (JsonElement) v), key) : v.toString();
    }

    private static JsonObject wrap(String key, JsonElement v) {
        JsonObject o = new JsonObject();
        o.add(key, v);
        return o;
    }
}
