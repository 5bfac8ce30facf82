package com.sellavel.greenspider;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
}
