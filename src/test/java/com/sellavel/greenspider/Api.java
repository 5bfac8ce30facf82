package com.sellavel.greenspider;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import com.sellavel.greenspider.utils.CConfigure;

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

    /** A new account (as User/register makes one) in the server's state, logged in on the device: its token stored as the app stores it. */
    public static User newUser() {
        State st = server().state;
        User u = new User();
        synchronized (st) {
            int id = 0;
            for (User x : st.users.values()) id = Math.max(id, Integer.parseInt(x.id));
            u.id = String.valueOf(id + 1);
            u.telephone = String.format("139%08d", id + 1);
            u.password = "123456";
            u.nickname = "用户" + u.id;
            u.headimg = "images/avatar.png";
            u.level = "普通会员";
            u.is_real = "0";
            u.balance = new BigDecimal("0.00");
            st.users.put(u.telephone, u);
            st.issueToken(u);
        }
        CConfigure.saveToken(RuntimeEnvironment.getApplication(), u.token);
        return u;
    }

    /** The texts of view `id` in the rows a RecyclerView shows, top to bottom. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /**
     * Clicks a view and idles the main looper: ButterKnife's @OnClick listeners take one click per frame (the next is
     * dropped until a posted runnable runs), and that flag is shared by all screens and tests.
     */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
