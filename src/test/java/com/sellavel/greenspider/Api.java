package com.sellavel.greenspider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helper: starts the API replacement once per Robolectric sandbox (before UrlConfig is loaded, which reads
 * greenspider.base_url), and idles the main looper while the app's real XUtil calls reach it over loopback.
 */
public final class Api {
    private static StubServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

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
}
