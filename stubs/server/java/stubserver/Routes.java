// Stands in for the API's routing: the registry of endpoint handlers of the stub server.
package stubserver;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.jar.JarEntry;

/**
 * Endpoints live in classes of package stubserver that implement {@link Module}; at start every such class
 * is found on the class path, instantiated, and its {@code routes()} registers its handlers:
 * <pre>
 * public class HelpApi implements Routes.Module {
 *     public void routes() {
 *         Routes.add("Help/help_info", r -> r.ok(...));
 *     }
 * }
 * </pre>
 * Paths match case-insensitively, surrounding spaces and slashes ignored.
 */
public final class Routes {
    public interface Handler {
        /** Answers a {@link Reply} (JSON envelope), any Map/List/bean (turned into JSON, scalars as strings) or a {@link Reply.Raw}. */
        Object handle(Req r) throws Exception;
    }

    public interface Module {
        void routes();
    }

    private static final Map<String, Handler> API = new HashMap<>(), PAGES = new HashMap<>();
    private static boolean loaded;

    /** An API endpoint: path as after UrlConfig.BASE_URL, e.g. "Help/help_info". */
    public static void add(String path, Handler h) {
        API.put(key(path), h);
    }

    /** A page or file tree served at /prefix/...; the handler finds the rest of the path in {@link Req#path}. */
    public static void page(String prefix, Handler h) {
        PAGES.put(key(prefix), h);
    }

    static Handler api(String path) {
        return API.get(key(path));
    }

    static Handler page(String prefix) {
        return PAGES.get(key(prefix));
    }

    private static String key(String path) {
        return path.trim().replaceAll("^/+|/+$", "").toLowerCase(Locale.ROOT);
    }

    /** Registers /images/ (seed files), /files/ (uploads) and the routes of every Module class next to this one (class folder or jar), once. */
    static synchronized void load() {
        if (loaded) return;
        page("images", r -> r.state.raw("images/" + r.path));
        page("files", r -> r.state.uploads.get(r.path));
        try {
            scan();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        loaded = true;
    }

    private static void scan() throws Exception {
        List<String> names = new ArrayList<>();
        URL here = Routes.class.getResource("Routes.class");
        if ("jar".equals(here.getProtocol())) {
            Enumeration<JarEntry> es = ((JarURLConnection) here.openConnection()).getJarFile().entries();
            while (es.hasMoreElements()) {
                String n = es.nextElement().getName();
                if (n.startsWith("stubserver/") && n.lastIndexOf('/') == 10) names.add(n.substring(11));
            }
        } else {
            String[] files = new File(here.toURI()).getParentFile().list();
            if (files != null) for (String n : files) names.add(n);
        }
        ClassLoader cl = Routes.class.getClassLoader();
        for (String n : names) {
            if (!n.endsWith(".class") || n.contains("$")) continue;
            Class<?> c = Class.forName("stubserver." + n.substring(0, n.length() - 6), true, cl);
            if (Module.class.isAssignableFrom(c) && !c.isInterface()) {
                ((Module) c.getDeclaredConstructor().newInstance()).routes();
            }
        }
    }
}
