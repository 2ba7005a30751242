package com.lanreren.mp3download;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.MainPagerAdapter;

import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import origin.LocalOrigin;

/** Opens the main screen with the chart and the song list served on this machine. */
final class Screens {
    private static HttpServer server;

    static MainActivity openMain() throws Exception {
        if (server == null) {
            server = LocalOrigin.start();
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The manifest's launcher activity, started as Android starts it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(Class.forName(
                launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        until(() -> activity.flowLayout.getChildCount() == 3
                && MainPagerAdapter.fragmentList.get(0).songs.size() == 3);
        return activity;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void until(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("Timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(20_000_000);
        }
    }
}
