package com.sellavel.greenspider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavel.greenspider.utils.CConfigure;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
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

    /** Clicks and lets the main looper run (ButterKnife's listeners take one click per frame). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position of a RecyclerView of the screen, once it is laid out. */
    public static View row(Activity a, int list, int position) {
        RecyclerView r = a.findViewById(list);
        idleUntil("row " + position, () -> r.findViewHolderForAdapterPosition(position) != null);
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Idles the main looper while its clock moves on by ms (the app's postDelayed refreshes). */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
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
        for (com.google.gson.JsonElement e : server().state.seed.getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("order_id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new IllegalStateException("order " + id + " not stored");
    }
}
