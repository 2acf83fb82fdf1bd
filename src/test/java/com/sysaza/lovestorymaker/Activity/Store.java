/*
 * Lets tests serve their own catalogue through StoreServer, build its app and ad entries as JSON
 * text, and wait on Robolectric's main looper until a condition holds; entries from app and ad go
 * into the catalogue passed to serve.
 */
package com.sysaza.lovestorymaker.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import store.StoreServer;

/**
 * Test helpers: a store stand-in over a catalogue of the test's own, and a bounded wait on the
 * main looper while Volley and SkipPage's parsing thread work.
 */
final class Store {
    static final String ICON = "android.resource://com.sysaza.lovestorymaker/drawable/slide_1";
    static final String OWN = "com.sysaza.lovestorymaker";

    /**
     * Writes a fresh temp file and points store.catalogue at it before start, which reads that
     * property only once.
     */
    static StoreServer serve(String catalogue) throws Exception {
        Path file = Files.createTempFile("store", ".json");
        Files.writeString(file, catalogue);
        System.setProperty("store.catalogue", file.toString());
        return StoreServer.start();
    }

    static String app(String name, String packageName) {
        return "{\"app_name\":\"" + name + "\",\"app_icon\":\"" + ICON + "\",\"app_package\":\"" + packageName
                + "\",\"app_description\":\"About " + name + "\"}";
    }

    static String ad(String title, String packageName) {
        return "{\"title\":\"" + title + "\",\"icon\":\"" + ICON + "\",\"description\":\"About " + title
                + "\",\"app_package\":\"" + packageName + "\",\"button\":\"Get " + title + "\",\"banner\":\"" + ICON + "\"}";
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Stops after 400 rounds of about 25 ms, near ten seconds, without failing.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A last idle runs what the final round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
