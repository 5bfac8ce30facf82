// Stands in for the API's database and the outside services behind it (SMS gateway): all in memory.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

/** The server's state, seeded from data/seed.json. Tests read it directly (e.g. {@link #lastSmsCode}). */
public class State {
    /** The whole seed file; endpoints read their catalogues (help pages, later cities, shops, cars...) from it. */
    public final JsonObject seed;
    /** The current app version, compared by Index/force_update. */
    public volatile String appVersion;
    /** Users by telephone, and by token. */
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    /** The last SMS code sent to each telephone for each codetype (purpose), and the very last one sent. */
    public final Map<String, Map<String, String>> smsCodes = new HashMap<>();
    public volatile String lastSmsCode;
    /** Uploaded files by name ("3.jpg"), served at /files/<name>. */
    public final Map<String, Req.Upload> uploads = new LinkedHashMap<>();
    private final Map<String, Object> bags = new HashMap<>();
    private final Path dataDir;
    private final Random random = new Random();

    State(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        byte[] s = data("seed.json");
        if (s == null) throw new IOException("seed.json not found in " + (dataDir != null ? dataDir : "class path /stubserver/"));
        seed = Reply.GSON.fromJson(new String(s, StandardCharsets.UTF_8), JsonObject.class);
        appVersion = seed.get("app_version").getAsString();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = Reply.GSON.fromJson(e, User.class);
            users.put(u.telephone, u);
            if (u.token != null) tokens.put(u.token, u);
        }
    }

    /** A file of the data folder (or of /stubserver/ on the class path), null if there is none. */
    public byte[] data(String name) throws IOException {
        if (dataDir != null) {
            Path p = dataDir.resolve(name);
            return Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
        }
        try (InputStream in = State.class.getResourceAsStream("/stubserver/" + name)) {
            return in == null ? null : Req.readAll(in);
        }
    }

    Reply.Raw raw(String name) throws IOException {
        byte[] b = data(name);
        return b == null ? null : new Reply.Raw(typeOf(name), b);
    }

    /** The element of seed array `array` whose field `key` equals value, or null. */
    public JsonObject find(String array, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(array)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** State that later endpoints keep for themselves, created on first use: bag("orders", ArrayList::new). */
    @SuppressWarnings("unchecked")
    public synchronized <T> T bag(String key, Supplier<T> init) {
        return (T) bags.computeIfAbsent(key, k -> init.get());
    }

    /** Gives u a new token (the old one stops working). */
    public String issueToken(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tokens.put(u.token, u);
        return u.token;
    }

    /** A new user with the next id and the password as typed, as User/register makes one. */
    public synchronized User addUser(String telephone, String password) {
        User u = new User();
        int id = 0;
        for (User x : users.values()) id = Math.max(id, Integer.parseInt(x.id));
        u.id = String.valueOf(id + 1);
        u.telephone = telephone;
        u.setPassword(password);
        u.nickname = telephone.length() >= 11 ? telephone.substring(0, 3) + "****" + telephone.substring(7) : telephone;
        u.headimg = "images/avatar.png";
        u.level = "普通会员";
        u.is_real = "0";
        u.balance = new BigDecimal("0.00");
        users.put(telephone, u);
        return u;
    }

    /** The SMS gateway: makes a 6-digit code for the telephone and purpose, logs it and keeps it. */
    public synchronized String sendSms(String telephone, String codetype) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.computeIfAbsent(telephone, k -> new HashMap<>()).put(codetype, code);
        lastSmsCode = code;
        StubServer.log("SMS to " + telephone + " (codetype " + codetype + "): " + code);
        return code;
    }

    /** The last code sent to the telephone for codetype, or null. */
    public synchronized String smsCode(String telephone, String codetype) {
        return smsCodes.getOrDefault(telephone, new HashMap<>()).get(codetype);
    }

    /** Whether code was sent to the telephone, for any purpose. */
    public synchronized boolean checkSms(String telephone, String code) {
        return !code.isEmpty() && smsCodes.getOrDefault(telephone, new HashMap<>()).containsValue(code);
    }

    /** Whether code is the one sent to the telephone for codetype; a matching code is used up. */
    public synchronized boolean useSms(String telephone, String codetype, String code) {
        if (code.isEmpty() || !code.equals(smsCode(telephone, codetype))) return false;
        smsCodes.get(telephone).remove(codetype);
        return true;
    }

    /** Keeps an upload; answers its path on this server ("files/3.jpg", see {@link Req#url}). */
    public String keep(Req.Upload f) {
        int dot = f.filename.lastIndexOf('.');
        String name = (uploads.size() + 1) + (dot >= 0 ? f.filename.substring(dot) : "");
        uploads.put(name, f);
        return "files/" + name;
    }

    static String typeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }
}
