package com.sellavel.greenspider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.view.common.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.User;

/**
 * Test helper: starts the API replacement once per Robolectric sandbox (before UrlConfig is loaded, which reads
 * greenspider.base_url), and idles the main looper while the app's real XUtil calls reach it over loopback.
 */
public final class Api {
    private static StubServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    private static long phones = 13900000000L;

    private Api() {
    }

    public static synchronized StubServer server() {
        enableClicks();
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("greenspider.base_url", server.apiUrl());
            System.setProperty("greenspider.ocr_url", server.baseUrl() + "ocr/idcard");
        }
        return server;
    }

    /** Idles the main looper for a second of real time, for answers whose absence is asserted. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        idleUntil("a second", () -> System.currentTimeMillis() > end);
    }

    /**
     * ButterKnife's click debounce (a static flag) is switched back on by a runnable posted to the main looper; Robolectric
     * drops that runnable between tests, so a test ending with a bound click would leave every later bound click ignored.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles until the list has laid out row `position`, and answers that row's view. */
    public static View row(RecyclerView list, int position) {
        idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Idles the main looper until the condition holds (at most 10 s); fails the test otherwise. */
    public static void idleUntil(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the server, then builds and sets up the screen and keeps it for {@link #closeAll()}. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        server();
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * After a test: lets answers and images still on their way land (0.3 s), then destroys the screens opened with
     * {@link #open}, so that no window, receiver or subscriber of this test runs in the next one.
     */
    public static void closeAll() {
        long end = System.currentTimeMillis() + 300;
        idleUntil("the last answers", () -> System.currentTimeMillis() > end);
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        opened.clear();
    }

    /** Clicks and lets the main looper run (ButterKnife's listeners take one click per frame). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A telephone that no account uses yet. */
    public static synchronized String freePhone() {
        String p;
        do p = String.valueOf(++phones); while (server().state.users.containsKey(p));
        return p;
    }

    /** A new account on the server with that password (as User/register makes it); answers its telephone. */
    public static String newUser(String pwd) {
        String p = freePhone();
        server().state.addUser(p, pwd);
        return p;
    }

    /** Logs in on LoginActivity; answers it once it has gone on (isFinishing) or toasted the server's answer. */
    public static LoginActivity logIn(String phone, String pwd) {
        server();
        ShadowToast.reset();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) a.findViewById(R.id.pwd_et)).setText(pwd);
        click(a.findViewById(R.id.btn_login));
        idleUntil("the login's answer", () -> a.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return a;
    }

    /** A new account, logged in as the login screen leaves it (its token stored); answers the token. */
    public static String newToken() {
        String token = server().state.issueToken(server().state.users.get(newUser("123456")));
        CConfigure.saveToken(RuntimeEnvironment.getApplication(), token);
        return token;
    }

    /** Idles the main looper while its clock moves on by ms (the app's postDelayed work). */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A form post to the server's API (path as after BASE_URL, then field, value, ...); answers its JSON. */
    public static JsonObject post(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2)
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL(server().apiUrl() + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
                return new Gson().fromJson(sc.useDelimiter("\\A").next(), JsonObject.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Places an unpaid order through the server for the token's user (car 1, 大众朗逸, from shop 1 to shop 2, for `days`
     * days from that day of March 2027); answers the server's live record, whose status a test may move on.
     */
    public static JsonObject placeOrder(String token, int day, int days, int cars, int drivers) {
        String id = post("Order/make_rent_order", "token", token, "car_id", "1", "get_shop_id", "1", "return_shop_id", "2",
                "start_time", String.format("2027-03-%02d 10:00:00", day), "end_time", String.format("2027-03-%02d 10:00:00", day + days),
                "car_nums", "" + cars, "driver_nums", "" + drivers, "couponid_str", "0").get("order_id").getAsString();
        for (JsonElement e : server().state.seed.getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("order_id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new IllegalStateException("order " + id + " not stored");
    }

    /** The texts of view `id` in the rows a RecyclerView shows, top to bottom. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /** A new account holding `balance`, logged in as the login screen leaves it (its token stored); answers its record. */
    public static User login(String balance) {
        User u = server().state.tokens.get(newToken());
        u.balance = new BigDecimal(balance);
        return u;
    }

    /** Adds a record (field, value, ...) to the server's store `array` (bills, bank_cards, orders...). */
    public static JsonObject add(String array, String... kv) {
        JsonObject seed = server().state.seed, o = new JsonObject();
        if (!seed.has(array)) seed.add(array, new JsonArray());
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        seed.getAsJsonArray(array).add(o);
        return o;
    }

    /** The user's records in the server's store `array`, oldest first. */
    public static List<JsonObject> mine(String array, User u) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = server().state.seed.getAsJsonArray(array);
        if (a != null) a.forEach(e -> {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(u.id)) out.add(e.getAsJsonObject());
        });
        return out;
    }

    /** The user's newest record in `array`. */
    public static JsonObject last(String array, User u) {
        List<JsonObject> l = mine(array, u);
        return l.get(l.size() - 1);
    }
}
