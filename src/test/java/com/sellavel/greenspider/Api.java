package com.sellavel.greenspider;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sellavel.greenspider.utils.CConfigure;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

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

    private static int users;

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

    /** Registers a fresh account on the server (SMS code from its state) and logs it in on the device; answers the token. */
    public static synchronized String newUser() {
        String phone = String.format("1390000%04d", ++users);
        post("Base/getMessageCode", "telephone", phone, "codetype", "1");
        String token = post("User/register", "telephone", phone, "password", "123456",
                "code", server().state.smsCodes.get(phone)).get("token").getAsString();
        CConfigure.saveToken(RuntimeEnvironment.getApplication(), token);
        return token;
    }

    /** Idles the main looper while its clock moves on by ms (the app's postDelayed refreshes). */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /**
     * Places an unpaid order through the server for the token's user (car 1, 大众朗逸, from shop 1 to shop 2, for days
     * from the given day of March 2027); answers the server's live record, whose status a test may move on.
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
