package com.sellavel.greenspider;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sellavel.greenspider.utils.CConfigure;

import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.State;
import stubserver.StubServer;
import stubserver.User;

/**
 * Test helper: starts the API replacement once per Robolectric sandbox (before UrlConfig is loaded, which reads
 * greenspider.base_url), and idles the main looper while the app's real XUtil calls reach it over loopback.
 */
public final class Api {
    private static StubServer server;

    private Api() {
    }

    public static synchronized StubServer server() {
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

    /** Clicks the view and idles the main looper (ButterKnife's listeners ignore a click until the one before is idled). */
    public static void click(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh user (no cards, bills or orders) holding `balance`, logged in as the login screen leaves it: its token stored. */
    public static User login(String balance) {
        State st = server().state;
        User u = new User();
        int id = 0;
        for (User x : st.users.values()) id = Math.max(id, Integer.parseInt(x.id));
        u.id = "" + (id + 1);
        u.telephone = String.format("139%08d", id + 1);
        u.password = "123456";
        u.nickname = "用户" + u.id;
        u.headimg = "images/avatar.png";
        u.level = "普通会员";
        u.is_real = "0";
        u.is_special = "0";
        u.balance = new BigDecimal(balance);
        st.users.put(u.telephone, u);
        CConfigure.saveToken(RuntimeEnvironment.getApplication(), st.issueToken(u));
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
