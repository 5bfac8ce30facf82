// Stands in for the API's routing: the registry of endpoint handlers of the stub server.
package stubserver;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints live in classes of package stubserver that implement {@link Module}, listed in {@link #load()}; at start
 * each is instantiated and its {@code routes()} registers its handlers:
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

    /** Registers /images/ (seed files), /files/ (uploads) and the routes of every module, once. */
    static synchronized void load() {
        if (loaded) return;
        page("images", r -> r.state.raw("images/" + r.path));
        page("files", r -> r.state.uploads.get(r.path));
        Module[] modules = {new BaseApi(), new CarApi(), new CollectionApi(), new CouponApi(), new DriverApi(), new HelpApi(),
                new IndexApi(), new MessageApi(), new MyOrderApi(), new OrderApi(), new PayApi(), new RealnameApi(),
                new ShopApi(), new UserApi(), new UserMyApi(), new WalletApi()};
        for (Module m : modules) m.routes();
        loaded = true;
    }
}
