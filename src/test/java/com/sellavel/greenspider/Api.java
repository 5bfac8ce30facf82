package com.sellavel.greenspider;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sellavel.greenspider.utils.CConfigure;

import java.util.function.BooleanSupplier;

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

    /** Registers a new user on the server (so tests share no account state) and stores its token as LoginActivity does. */
    public static User login(Context context) {
        StubServer s = server();
        User u = new User();
        int id = 0;
        for (User x : s.state.users.values()) id = Math.max(id, Integer.parseInt(x.id));
        u.id = String.valueOf(id + 1);
        u.telephone = String.valueOf(13900000000L + id + 1);
        u.password = "123456";
        u.nickname = "用户" + u.id;
        u.is_real = "0";
        u.balance = java.math.BigDecimal.ZERO;
        s.state.users.put(u.telephone, u);
        CConfigure.saveToken(context, s.state.issueToken(u));
        return u;
    }
}
